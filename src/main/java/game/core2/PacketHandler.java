/*
 * Dispatches incoming server packets by command code, reading each payload field by field from
 * packet.data and updating the world, the player, the action panel and dialogs. attach creates the
 * single instance on its first call and installs it as the connection's handler. Each case reads
 * fields in a fixed order, so a conditional or skipped read shifts every later one. Any exception
 * inside a case is printed and swallowed, which leaves whatever part of the update already ran.
 */
package game.core2;

import game.core2.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class PacketHandler extends HandlerBase implements PacketListener {
	public static PacketHandler instance;

	static {
		Static.regClass(46);
		initStatics();
	}

	public static void attach() {
		if (instance == null) {
			instance = new PacketHandler();
		}
		Connection.getInstance().handler = instance;
	}

	@Override
	public void handlePacket(final Packet packet) {
		try {
			switch (packet.command) {
				case -69: {
					Screen.confirm(Texts.serverPrompt, new ServerPromptTask());
					break;
				}
				case -68: {
					final byte flag = packet.data.readByte();
					final int value = packet.data.readInt();
					World.getInstance();
					World.setFlag(flag, value);
					break;
				}
				case 55: {
					Connection.onPacket55(packet);
					break;
				}
				case 54: {
					Connection.onPacket54(packet);
					break;
				}
				case 58: {
					final int ownerId = packet.data.readInt();
					final int amount = packet.data.readInt();
					final short itemCode = packet.data.readShort();
					String message = "";
					// Item code -1 marks a text-only update: the message is read in place of item
					// data and is shown with no value applied, but newValue and valueType are
					// still read first.
					if (itemCode == -1) {
						message = packet.data.readUTF();
					}
					final int newValue = packet.data.readInt();
					final byte valueType = packet.data.readByte();
					final World world = World.getInstance();
					if (itemCode == -1) {
						Screen.showMessage(message);
						break;
					}
					// Only changes for the local player touch its state: type 1 sets money and
					// type 2 sets stats[2]. The change is shown for any owner.
					if (ownerId == GameMidlet.player.id) {
						if (valueType == 1) {
							GameMidlet.player.setMoney(newValue);
						} else if (valueType == 2) {
							GameMidlet.player.stats[2] = newValue;
						}
					}
					world.showChange(0, ownerId, amount, itemCode, 0);
					break;
				}
				case 59: {
					final int ownerId = packet.data.readInt();
					final int amount = packet.data.readInt();
					final short itemCode = packet.data.readShort();
					String message = "";
					short extra = 0;
					// Item code -1 carries a message instead of the extra short, so exactly one of
					// the two is read.
					if (itemCode == -1) {
						message = packet.data.readUTF();
					} else {
						extra = packet.data.readShort();
					}
					final World world = World.getInstance();
					if (itemCode == -1) {
						Screen.showMessage(message);
						break;
					}
					world.showChange(1, ownerId, amount, itemCode, extra);
					break;
				}
				case 60: {
					final int[] cells = new int[packet.data.readByte()];
					// While a slot probe is pending, the packet is only scanned and the grid is
					// not opened. The first cell at index 40 or higher with state 1 or 2 goes into
					// foundIndex, otherwise foundIndex is -1, and the probe is cleared in both
					// cases.
					if (SlotProbe.pending) {
						SlotProbe.foundIndex = -1;
						for (int i = 0; i < cells.length; ++i) {
							final byte state = packet.data.readByte();
							if (i >= 40 && (state == 2 || state == 1)) {
								SlotProbe.foundIndex = i;
								SlotProbe.pending = false;
								return;
							}
						}
						SlotProbe.foundIndex = -1;
						SlotProbe.pending = false;
						return;
					}
					for (int j = 0; j < cells.length; ++j) {
						cells[j] = packet.data.readByte();
					}
					final World world = World.getInstance();
					final GridPanel panel = GridPanel.getInstance();
					panel.cells = cells;
					// The grid is centered horizontally with a 10-pixel frame allowance and a
					// 4-pixel shift. Its content height is cells.length / columns rows, and the
					// visible height loses 30 pixels when inputMode is 0.
					Screen.grid.layout(Screen.centerX - (panel.cellSize * panel.columns + 10) / 2 + 4,
							Screen.centerY - panel.cellSize * panel.rows / 2, panel.cellSize, panel.cellSize,
							panel.columns * panel.cellSize, panel.cells.length / panel.columns * panel.cellSize,
							panel.cellSize * panel.columns,
							panel.cellSize * panel.rows - (Screen.inputMode == 0 ? 30 : 0), cells.length);
					GridPanel.getInstance().open(world);
					Screen.closeDialog();
					break;
				}
				case 57: {
					final int avatarId = packet.data.readInt();
					final byte state = packet.data.readByte();
					World.getInstance();
					World.setAvatarState(avatarId, state);
					break;
				}
				case 53: {
					final int avatarId = packet.data.readInt();
					World.getInstance();
					World.removeAvatar(avatarId);
					break;
				}
				case 78: {
					break;
				}
				case 51: {
					World.getInstance();
					World.addAvatar(readEntity(packet));
					break;
				}
				case 82: {
					final int avatarId = packet.data.readInt();
					final ActionPanel panel = ActionPanel.getInstance();
					final Avatar avatar = AvatarRegistry.findById(avatarId);
					if (avatar != null) {
						// Any earlier effect for this avatar is removed first, so a repeated
						// packet replaces its effect rather than adding a second one.
						final ActionEffect previous = ActionPanel.findEffect(avatar.id);
						if (previous != null) {
							World.effects.removeElement(previous);
						}
						ActionEffect effect = new ActionEffect();
						// For the local player the dialog is closed and the effect is kept as
						// panel.ownEffect, which case 86 later releases.
						if (avatar.id == GameMidlet.player.id) {
							Screen.closeDialog();
							panel.ownEffect = effect;
						} else {
							effect = new ActionEffect();
						}
						World.effects.addElement(effect);
						// Only avatars of kind 2 get the effect attached. Other avatars only get
						// owner set and remote flagged, and only when they are not the local
						// player.
						if (avatar.kind != 2) {
							if (avatar.id != GameMidlet.player.id) {
								effect.owner = avatar;
								effect.remote = true;
							}
							break;
						}
						effect.attach(avatar);
						break;
					} else {
						break;
					}
				}
				case 84: {
					final int avatarId = packet.data.readInt();
					final short result = packet.data.readShort();
					final ActionPanel panel = ActionPanel.getInstance();
					final ActionEffect effect = ActionPanel.findEffect(avatarId);
					if (effect != null) {
						// Effects whose owner is neither kind 2 nor kind 13 are removed without
						// their result being recorded.
						if (effect.owner.kind != 2 && effect.owner.kind != 13) {
							World.effects.removeElement(effect);
							break;
						}
						if (result < 0) {
							Screen.addFloatingText(Texts.hitText, effect.owner.posX, effect.owner.posY - 60, 1, -1);
						}
						ResultLog.record(avatarId, result);
						effect.value = result;
						effect.finished = true;
						effect.setAction(0);
						if (effect.owner.id == GameMidlet.player.id) {
							panel.rightCommand = panel.busyCommand;
							Screen.closeDialog();
							panel.setState(1, 0);
							break;
						}
						break;
					}
					break;
				}
				case 85: {
					final int avatarId = packet.data.readInt();
					final ActionPanel panel = ActionPanel.getInstance();
					final ActionEffect effect = ActionPanel.findEffect(avatarId);
					// The local player's panel gets its start and back commands back whether or
					// not an effect exists, but state 0 is set only when one does.
					if (avatarId == GameMidlet.player.id) {
						panel.centerCommand = panel.startCommand;
						panel.rightCommand = panel.backCommand;
						Screen.closeDialog();
						if (effect != null) {
							panel.setState(0, 0);
						}
					}
					if (effect != null) {
						// A positive value is an item template id. Its icon is cut from the sheet
						// at Scene.scale times the frame's coordinates and floated near the owner.
						if (effect.value > 0) {
							final ItemInfo item = ItemCatalog.getTemplate((short) effect.value);
							if (item != null) {
								final IconFrame frame = ItemCatalog.icons[item.iconIndex];
								final Image image = Image.createImage(ItemCatalog.getSheet(frame.sheet).image, frame.srcX * Scene.scale, frame.srcY * Scene.scale, frame.width * Scene.scale, frame.height * Scene.scale, 0);
								Screen.addFloatingImage(1, effect.owner.posX, effect.owner.posY + effect.owner.height - 50, image, -1);
							}
						}
						World.effects.removeElement(effect);
						break;
					}
					break;
				}
				case 86: {
					final boolean success = packet.data.readBoolean();
					String message = "";
					if (!success) {
						message = packet.data.readUTF();
					}
					final ActionPanel panel = ActionPanel.getInstance();
					if (success) {
						// Success releases the effect stored by case 82 and resets the panel.
						// Failure carries a message that is shown as a notice with the panel.
						panel.ownEffect.release();
						panel.centerCommand = panel.startCommand;
						panel.reset();
						Camera.setOffset(Screen.width / 3);
						Screen.closeDialog();
						panel.setState(0, 0);
						break;
					}
					Screen.showNotice(message, 0, panel);
					break;
				}
				case 91: {
					final int id = packet.data.readInt();
					final short width = packet.data.readShort();
					final short height = packet.data.readShort();
					// A frame count byte comes first, then for each frame a short length followed
					// by that many bytes.
					final byte[][] frames = new byte[packet.data.readByte()][];
					for (int k = 0; k < frames.length; ++k) {
						frames[k] = new byte[packet.data.readShort()];
						packet.data.read(frames[k]);
					}
					ActionPanel.getInstance().loadFrames(id, width, height, frames);
					break;
				}
				case 92: {
					World.eventActive = packet.data.readBoolean();
					if (!World.eventActive) {
						break;
					}
					GameMidlet.player.eventPoints = packet.data.readShort();
					break;
				}
				case 87: {
					final int avatarId = packet.data.readInt();
					final byte style = packet.data.readByte();
					ActionPanel.getInstance();
					final Avatar avatar = AvatarRegistry.findById(avatarId);
					if (avatar != null && (avatar.kind == 2 || avatar.kind == 13)) {
						final ActionEffect effect = new ActionEffect();
						World.effects.addElement(effect);
						effect.attach(avatar);
						effect.prepare();
						// The landing point is 70 units right of the avatar, plus 35 for each
						// scale step above 1, plus up to Util.random(25) more. At scale 2 that is
						// posX + 105 plus the random part.
						final int baseX = avatar.posX + 70 + (Scene.scale - 1) * 35;
						effect.points[effect.pointCount - 1].x = baseX + Util.random(25);
						effect.points[effect.pointCount - 1].y = avatar.posY;
						effect.stage = 1;
						effect.counter = -1;
						effect.setAction(1);
						// Style 2 marks the effect special, and style 3 also finishes it at once
						// with variant 2. Other styles keep the plain effect.
						if (style == 2) {
							effect.special = true;
						} else if (style == 3) {
							effect.special = true;
							effect.finished = true;
							effect.variant = 2;
						}
						break;
					}
					break;
				}
				case 88: {
					final int avatarId = packet.data.readInt();
					final byte rewardType = packet.data.readByte();
					final byte rewardFlag = packet.data.readByte();
					final int amount = packet.data.readInt();
					final short itemCode = packet.data.readShort();
					ActionPanel.getInstance();
					Avatar found = AvatarRegistry.findById(avatarId);
					// An avatar that is not registered is searched for in the nearby list, and the
					// last match wins.
					if (found == null && NearbyList.members != null) {
						for (int l = 0; l < NearbyList.members.size(); ++l) {
							final Avatar candidate = (Avatar) NearbyList.members.elementAt(l);
							if (candidate.id == avatarId) {
								found = candidate;
							}
						}
					}
					if (found != null) {
						final RewardEntry entry = new RewardEntry(found, rewardType, rewardFlag, amount, itemCode);
						final Vector entries = new Vector();
						entries.addElement(entry);
						// Shows a single-tab list, titled with the reward text, that holds only
						// this entry. The dialog is closed whether or not an avatar was found.
						ListDialog.getInstance().setTabs(new String[] { Texts.rewardTitle }, new Vector[1], entries);
						ListDialog.getInstance().show();
					}
					Screen.closeDialog();
					break;
				}
				case 93: {
					World.getInstance().applyUpdate(packet.data.readInt(), packet.data.readInt());
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static Avatar readEntity(final Packet packet) {
		try {
			final Avatar entity = new Avatar();
			entity.id = packet.data.readInt();
			entity.setName(packet.data.readUTF());
			for (int count = packet.data.readByte(), i = 0; i < count; ++i) {
				entity.addPart(new PartRef(packet.data.readShort()));
			}
			final short x = packet.data.readShort();
			entity.homeX = x;
			entity.posX = x;
			final short y = packet.data.readShort();
			entity.homeY = y;
			entity.posY = y;
			entity.rank = packet.data.readByte();
			// The byte is stored inverted, so a value of 30 gives hpPercent 70.
			entity.hpPercent = (byte) (100 - packet.data.readByte());
			entity.iconId = packet.data.readShort();
			entity.frameId = packet.data.readShort();
			return entity;
		} catch (IOException ex) {
			return null;
		}
	}

	@Override
	public void onText(final String s) {
	}

	public static void initStatics() {
	}

	public static void clears() {
		// Drops the instance but leaves the connection's handler field unchanged, so attach must
		// run again to create and bind a new one.
		instance = null;
	}

}
