/*
 * Decodes server packets by command number and applies them to the game world, the route manager,
 * dialogs and player state. register creates a single handler and sets it as the connection's
 * listener, so packets reach handlePacket. Each case reads its fields from packet.input in the
 * order they arrive, so moving one read shifts every later field. readUnit builds a Hero from a
 * unit record, and the unit-add command uses it. An exception, including a short read, is printed
 * and the rest of that packet is dropped.
 */
package game.core;

import game.core.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class PacketHandler extends BaseHandler implements PacketListener {
	public static PacketHandler instance;

	static {
		Static.regClass(46);
		initStatics();
	}

	/**
	 * Later calls reuse the existing instance but set the listener again.
	 */
	public static void register(){
		if (instance == null) {
			instance = new PacketHandler();
		}
		Connection.getInstance().listener = instance;
	}
	
	/**
	 * The fields come in this order: int id, UTF name, a byte count of equipment shorts, short x,
	 * short y, byte kind, a byte that is subtracted from 100 for health, short power and short
	 * speed. Returns null on IOException.
	 */
	public static Hero readUnit(final Packet packet) {
		try {
			final Hero unit = new Hero();
			((Entity) unit).id = packet.input.readInt();
			unit.setName(packet.input.readUTF());
			final byte unitTypeCount = packet.input.readByte();
			for (byte i = 0; i < unitTypeCount; i++) {
				unit.addEquipment(new Equipment(packet.input.readShort()));
			}
			((Actor) unit).posX = ((Entity) unit).x = packet.input.readShort();
			unit.posY = ((Entity) unit).y = packet.input.readShort();
			unit.kind = packet.input.readByte();
			// A byte of 30 gives a health of 70.
			unit.health = (byte) (100 - packet.input.readByte());
			unit.power = packet.input.readShort();
			unit.speed = packet.input.readShort();
			return unit;
		} catch (IOException e) {
			return null;
		}
	}

	public final void handlePacket(final Packet packet) {
		try {
			// Nothing follows the switch, so a return and a break both end the method.
			switch (packet.command) {
			// Has no payload and only opens the server notice dialog.
			case -69:
				Ui.showDialog(Texts.serverNotice, new MessageCallback());
				break;

			case -68: {
				final byte index = packet.input.readByte();
				final int value = packet.input.readInt();
				GameWorld.getInstance().updateSlot(
						index, value);
				return;
			}
			// A null from a failed readUnit is passed to addUnit as it is.
			case 51: {
				GameWorld.getInstance().addUnit(
						readUnit(packet));
				return;
			}
			case 53: {
				final int unitId = packet.input.readInt();
				GameWorld.getInstance().removeUnit(
						unitId);
				return;
			}
			case 54: {
				Connection.handleStatus(packet);
				break;
			}
			case 55: {
				Connection.handleUpdate(packet);
				break;
			}

			case 57: {
				final int unitId = packet.input.readInt();
				final byte state = packet.input.readByte();
				GameWorld.getInstance().setUnitState(unitId,
						state);
				return;
			}
			// An amount of -1 is a failure: a UTF reason comes before value and kind, which are
			// still read, then the reason is shown and nothing is applied. Otherwise a kind of 1
			// or 2 updates the player's money or resources[2] when the unit is the player.
			case 58: {
				final int unitId = packet.input.readInt();
				final int otherId = packet.input.readInt();
				final short amount = packet.input.readShort();

				String why = "";
				if (amount == -1) {
					why = packet.input.readUTF();
				}

				final int value = packet.input.readInt();
				final byte kind = packet.input.readByte();
				final GameWorld world = GameWorld
						.getInstance();
				if (amount == -1) {
					Ui.showMessage(why);
					break;
				} else {
					if (unitId == GameMidlet.player.id) {
						if (kind == 1) {
							GameMidlet.player.setMoney(value);
						} else if (kind == 2) {
							GameMidlet.player.resources[2] = value;
						}
					}
					world.applyUnitChange(0, unitId, otherId,
							amount, 0);
					return;
				}
			}
			// An amount of -1 carries a UTF message in place of the multiplier short.
			case 59: {
				final int unitId = packet.input.readInt();
				final int otherId = packet.input.readInt();
				final short amount = packet.input.readShort();

				String message = "";
				short mult = 0;
				if (amount == -1) {
					message = packet.input.readUTF();
				} else {
					mult = packet.input.readShort();
				}
				final GameWorld world = GameWorld
						.getInstance();
				if (amount == -1) {
					Ui.showMessage(message);
				} else {
					world.applyUnitChange(1, unitId,
							otherId, amount, mult);
				}
				return;
			}
			case 60:
				// A count byte is followed by that many tile-type bytes.
				final int[] tiles = new int[packet.input.readByte()];
				if (MapState.searching) {
					// While searching, only the first tile of type 1 or 2 from index 40 on is kept.
					MapState.foundIndex = -1;
					for (byte b = 0; b < tiles.length; b++) {
						final byte tileType = packet.input.readByte();
						if (b < 40 || tileType != 2 && tileType != 1) {
							continue;
						}
						// foundIndex stays -1 when no tile matches, and the preview is not shown;
						// types 3 then 2 at indexes 40 and 41 give 41.
						MapState.foundIndex = b;
						break;
					}
					MapState.searching = false;
					return;
				}
				for (byte b2 = 0; b2 < tiles.length; b2++) {
					tiles[b2] = packet.input.readByte();
				}
				final GameWorld world = GameWorld.getInstance();
				final TilePreview preview = TilePreview.getInstance();
				preview.tiles = tiles;
				// Centres the grid on screen; with centerX 120, cellSize 20 and 5 columns, x is
				// 120 - 55 + 4 = 69, and the visible height loses 30 when inputMode is 0.
				Ui.gridView.configure(
						Ui.centerX
								- (preview.cellSize
										* preview.columns + 10)
								/ 2 + 4,
						Ui.centerY
								- preview.cellSize
								* preview.rows
								/ 2,
						preview.cellSize,
						preview.cellSize,
						preview.columns
								* preview.cellSize,
						preview.tiles.length
								/ preview.columns
								* preview.cellSize,
						preview.columns
								* preview.cellSize,
						preview.rows
								* preview.cellSize
								- (Ui.inputMode == 0 ? 30 : 0),
						tiles.length);
				TilePreview
				.getInstance()
				.show(
						world);
				Ui.closeDialog();
				return;

			// Ignored with no reads.
			case 78:
				break;

			// Replaces any route the hero already has. For the player, the dialog closes and the
			// route becomes ownRoute, which command 86 later starts. A hero in state 2 is
			// attached; another hero not in state 2 is kept as detached.
			case 82: {
				final int heroId = packet.input.readInt();
				final PathManager screen = PathManager.getInstance();
				final Hero hero = Units
						.findById(heroId);
				if (hero != null) {
					Route elPath = PathManager.findRoute(hero.id);
					if (elPath != null) {
						GameWorld.routes.removeElement(elPath);
					}
					elPath = new Route();
					if (hero.id == GameMidlet.player.id) {
						Ui.closeDialog();
						screen.ownRoute = elPath;
					} else {
						elPath = new Route();
					}
					GameWorld.routes.addElement(elPath);
					if (hero.state == 2) {
						elPath.attach(hero);
					} else {
						if (hero.id != GameMidlet.player.id) {
							elPath.hero = hero;
							elPath.detached = true;
						}
					}
				}
				break;
			}
			case 84: {
				final int heroId = packet.input
						.readInt();
				final short bonusId = packet.input.readShort();
				final PathManager screen = PathManager
						.getInstance();
				final Route route = PathManager
						.findRoute(heroId);
				if (route != null) {
					// Routes whose hero has left state 2 or 13 are dropped. A negative bonus shows
					// lost-bonus text 60 above the hero. The route then stops in mode 0, and for
					// the player the walk middle key returns and key 1 is sent.
					if (route.hero.state != 2
							&& route.hero.state != 13) {
						GameWorld.routes.removeElement(route);
						break;
					}
					if (bonusId < 0) {
						Ui
						.addFloatingText(
								Texts.bonusLost,
								route.hero.posX,
								route.hero.posY - 60,
								1,
								-1);
					}
					BonusTracker.setBonus(heroId, bonusId);
					route.bonusId = bonusId;
					route.stopped = true;
					route.setMode(0);
					if (route.hero.id == GameMidlet.player.id) {
						screen.middleKey = screen.walkMiddleKey;
						Ui.closeDialog();
						screen.handleKey(
								1, 0);
					}
				}
				break;
			}
			case 85: {
				final int heroId = packet.input.readInt();
				final PathManager screen = PathManager.getInstance();
				final Route route = PathManager.findRoute(heroId);
				// For the player, the idle keys return, and key 0 is sent only when a route
				// exists.
				if (heroId == GameMidlet.player.id) {
					screen.rightKey = screen.idleRightKey;
					screen.middleKey = screen.idleMiddleKey;
					Ui.closeDialog();
					if (route != null) {
						screen.handleKey(
								0, 0);
					}
				}
				if (route != null) {
					// A positive bonus floats the item's icon, cut from its sheet with the frame
					// rectangle scaled by BaseScreen.scale, before the route is removed.
					if (route.bonusId > 0) {
						final GameItem item = (BonusItem) ItemRegistry.getItem((short) route.bonusId);
						if (item != null) {
							final IconFrame frame = ItemRegistry.frames[item.frameIndex];
							Ui.addFloatingImage(
									1,
									route.hero.posX,
									route.hero.posY
											+ route.hero.spriteHeight
											- 50,
									Image.createImage(
											ItemRegistry
											.getSheet(frame.sheet).image,
											frame.x
											* BaseScreen.scale,
											frame.y
											* BaseScreen.scale,
											frame.width
											* BaseScreen.scale,
											frame.height
											* BaseScreen.scale,
											0), -1);
						}
					}
					GameWorld.routes.removeElement(route);
				}
				break;
			}
			case 86: {
				final boolean success = packet.input
						.readBoolean();
				String errorMessage = "";
				if (!success) {
					errorMessage = packet.input.readUTF();
				}
				final PathManager screen = PathManager
						.getInstance();
				// Success starts ownRoute, so it depends on an earlier command 82 for the player;
				// failure shows the UTF error on the path screen.
				if (success) {
					screen.ownRoute.start();
					screen.rightKey = screen.idleRightKey;
					screen.resetView();
					Camera.setOffset(Ui.width / 3);
					Ui.closeDialog();
					screen.handleKey(
							0, 0);
				} else {
					Ui.showError(errorMessage, 0,
							screen);
				}
				break;
			}
			case 87: {
				final int heroId = packet.input
						.readInt();
				final byte mode = packet.input.readByte();
				PathManager.getInstance();
				final Hero hero = Units
						.findById(heroId);
				// Only heroes in state 2 or 13 get a one-step route to the right at the same y; at
				// scale 2 the step is 105 plus random(25) ahead. Mode 2 makes it fade, and mode 3
				// also stops it at phase 2.
				if (hero != null
						&& (hero.state == 2 || hero.state == 13)) {
					final Route elem = new Route();
					GameWorld.routes
					.addElement(elem);
					elem.attach(hero);
					elem.addStep();
					elem.steps[elem.stepCount - 1].x = hero.posX
							+ 70 + (BaseScreen.scale - 1)
							* 35 + Util.random(25);
					elem.steps[elem.stepCount - 1].y = hero.posY;
					elem.speed = 1;
					elem.direction = -1;
					elem.setMode(1);
					if (mode == 2) {
						elem.fading = true;
					} else if (mode == 3) {
						elem.fading = true;
						elem.stopped = true;
						elem.phase = 2;
					}
				}
				break;
			}
			case 88: {
				final int heroId = packet.input
						.readInt();
				final byte type = packet.input
						.readByte();
				final byte count = packet.input
						.readByte();
				final int amount = packet.input
						.readInt();
				final short extra = packet.input
						.readShort();
				PathManager.getInstance();
				Hero unitForBattleByHero = Units.findById(heroId);
				// If the unit list has no match, allies are searched and the last ally with that
				// id is kept; the dialog closes even when no hero is found.
				if (unitForBattleByHero == null && Allies.heroes != null) {
					for (int i = 0; i < Allies.heroes.size(); i++) {
						final Hero friendHero = (Hero) Allies.heroes.elementAt(i);
						if (friendHero.id == heroId) {
							unitForBattleByHero = friendHero;
						}
					}
				}
				if (unitForBattleByHero != null) {
					final Vector heroes = new Vector();
					heroes.addElement(new BattleEntry(unitForBattleByHero,
							type,
							count, amount,
							extra));
					ListDialog.getInstance().setContent(
							new String[] { Texts.battleTitle },
							new Vector[heroes.size()], heroes);
					ListDialog.getInstance().open();
				}
				Ui.closeDialog();
				break;
			}

			case 91: {
				final int id = packet.input.readInt();
				final short width = packet.input.readShort();
				final short height = packet.input.readShort();
				// After the id, width and height, a count byte gives the number of byte arrays,
				// each preceded by its short length.
				final byte[][] data = new byte[packet.input
						.readByte()][];
				for (byte i = 0; i < data.length; i++) {
					data[i] = new byte[packet.input.readShort()];
					packet.input.read(data[i]);
				}
				final PathManager screen = PathManager.getInstance();
				screen.setTerrain(id, width,
						height, data);
				break;
			}
			case 92:
				// The flag is stored in showCounter, and the dice count is read only when it is
				// true.
				if (GameWorld.showCounter = packet.input.readBoolean()) {
					GameMidlet.player.diceCount = packet.input.readShort();
				}
				break;
				
			case 93:
				final int unitId = packet.input.readInt();
				final int coords = packet.input.readInt();
				final GameWorld gameWorld = GameWorld.getInstance();
				gameWorld.locateUnit(unitId, coords);
				break;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onText(final String string) {

	}

	public static void initStatics() {
	}

	/**
	 * Drops the instance so that the next register call creates a new handler.
	 */
	public static void clears() {
		instance = null;
	}
}
