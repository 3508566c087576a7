/*
 * Receives packets from the session and handles each one by its command code. Each case reads the
 * fields in the exact order they appear in the stream, then updates shared game, formation and UI
 * state. register() creates the single handler on first use and installs it as the session
 * listener. Unknown codes and code 78 are ignored. Any exception while reading or applying a
 * packet is printed and the rest of that packet is skipped, so changes made before the failure
 * remain.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameMidlet;

/// Forwards incoming network data event to the appropriate processing location/class.
public final class PacketHandler extends HandlerBase implements PacketListener
{
	public static PacketHandler instance;

	/**
	 * Registers the class under id 46.
	 */
	static
	{
		Static.regClass(46);
		initStatics();
	}

	/**
	 * Creates the handler only once, but attaches it as the session listener on every call, so
	 * repeated calls keep a single instance.
	 */
	public static void register()
	{
		if (instance == null)
			instance = new PacketHandler();
		Session.getInstance().listener = instance;
	}

	public final void onText(String code)
	{
		
	}

	@Override
    public final void handlePacket(Packet packet)
	{
		try
		{
			switch (packet.command)
			{
				// Code -69 has no payload; it shows a session notice whose action is a
				// NoticeAction.
				case -69:
                    Gui.showNotice(Texts.sessionNotice, new NoticeAction());
                    return;

				// Payload is a kind byte, then a time int, stored as a cooldown for that kind.
				case -68:
				{
					byte kind = packet.input.readByte();
					int time = packet.input.readInt();
					GameState.getInstance();
					GameState.setCooldown(kind, time);
					return;
				}

				case 54:
					Session.handleSummary(packet);
					return;

				case 55:
					Session.handleDetails(packet);
					return;

				// A full player record is parsed by readPlayer. A read failure there yields null,
				// and that null is what reaches addPlayer.
				case 51:
					GameState.getInstance();
					GameState.addPlayer(readPlayer(packet));
					return;

				// Payload is a single int, the id of the player to remove.
				case 53:
				{
					int formation = packet.input.readInt();
					GameState.getInstance();
					GameState.removePlayer(formation);
					return;
				}

				// Payload is a player id int and a kind byte.
				case 57:
				{
                    int id = packet.input.readInt();
                    byte type = packet.input.readByte();
                    GameState.getInstance();
                    GameState.setPlayerKind(id, type);
                    return;
				}

				// The error text is present only when amount is -1. loc and sub are read even on
				// that path, so every field of the packet is consumed before returning.
				case 58:
				{
					int playerId = packet.input.readInt();
                    int target = packet.input.readInt();
                    short amount = packet.input.readShort();

					String errMsg = "";
					if (amount == -1)
						errMsg = packet.input.readUTF();

					int loc = packet.input.readInt();
                    byte sub = packet.input.readByte();

                    GameState state = GameState.getInstance();
                    if (amount == -1)
					{
                        Gui.showMessage(errMsg);
                        return;
					}
					// For the local player, sub 1 routes loc through setValue and sub 2 writes it
					// to values[2]. Other sub values change nothing, but the transaction is still
					// shown as type 0.
					if (playerId == GameMidlet.player.id)
					{
                        if (sub == 1)
						{
							GameMidlet.player.setValue(loc);
						}
						else if (sub == 2)
						{
							GameMidlet.player.values[2] = loc;
						}
					}
					state.showTransaction(0, playerId, target, amount, 0);
					return;
				}

				// Exactly one of the two trails the amount: a UTF message when it is -1,
				// otherwise an attack short.
				case 59:
				{
					int playerId = packet.input.readInt();
                    int otherId = packet.input.readInt();
                    short amount = packet.input.readShort();
					String err = "";
					short attack = 0;
					if (amount == -1)
						err = packet.input.readUTF();
					else
						attack = packet.input.readShort();
					GameState state = GameState.getInstance();
					if (amount == -1)
					{
						Gui.showMessage(err);
						return;
					}
					// Shown as transaction type 1 with the attack value; type 0 transactions from
					// code 58 always pass 0 for it.
					state.showTransaction(1, playerId, otherId, amount, attack);
					return;
				}

				// Payload is a length byte, then that many cell bytes. While SlotFinder is
				// searching, the cells are only scanned for the first index of 40 or more that
				// holds 1 or 2. For example, len 45 with value 2 at index 42 gives foundIndex 42.
				// Either way the search then ends, and reading stops at a hit.
				case 60:
				{
                    byte len = packet.input.readByte();
                    final int[] cells = new int[len];

                    if (SlotFinder.searching)
					{
                        boolean flag = false;
						SlotFinder.foundIndex = -1;
						for (byte i = 0; i < len; ++i)
						{
                            final byte cell = packet.input.readByte();
                            if (i >= 40 && (cell == 2 || cell == 1))
							{
                                flag = true;
								SlotFinder.foundIndex = i;
								SlotFinder.searching = false;
								break;
							}
						}
						if (!flag)
						{
							SlotFinder.foundIndex = -1;
							SlotFinder.searching = false;
						}
						return;
					}

                    // Outside a search, the cells become the grid's contents and the grid view is
                    // laid out from them.
                    for (byte j = 0; j < len; ++j)
					{
                        final byte cell = packet.input.readByte();
						
						cells[j] = cell;
					}
					
					final GameState state = GameState.getInstance();

					final int[] values = cells;
                    final GameState owner = state;
					
                    final GridMenu grid = GridMenu.getInstance();

                    final int[] shown = values;

                    grid.cells = shown;

                    // Centers the grid. For example, with cellSize 20 and 5 columns the left edge
                    // is centerX minus 55, plus 4. Content height uses cells.length / columns
                    // rows, while the visible height uses rows, less 30 pixels when controlMode is
                    // 0.
                    Gui.gridView.layout(Gui.centerX - (grid.cellSize * grid.columns + 10)/2 + 4, Gui.centerY - grid.cellSize * grid.rows/2, grid.cellSize, grid.cellSize, grid.cellSize * grid.columns, grid.cellSize * (grid.cells.length/grid.columns), grid.cellSize * grid.columns, grid.cellSize * grid.rows - ((Gui.controlMode == 0) ? 30 : 0), shown.length);
					
                    GridMenu.getInstance().open(owner);
                    Gui.closeDialog();
					return;
				}

				case 78:
					return;

				// Rebuilds the group for the player with this id: any existing group is removed
				// and a new one is added. For the local player, the new group becomes the screen's
				// ownGroup and the dialog closes. Kind 2 players are attached to the group. Other
				// remote players become its owner with remote set, while a local player of another
				// kind gets an empty group.
				case 82:
				{
					final int pid = packet.input.readInt();
                    final FormationScreen screen = FormationScreen.getInstance();
                    final Avatar player = PlayerRegistry.find(pid);

                    if (player != null)
					{
                        final UnitGroup existing = FormationScreen.findGroup(((Entity) player).id);
						if (existing != null)
						{
							GameState.groups.removeElement(existing);
						}
						UnitGroup group = new UnitGroup();
						if (((Entity) player).id == ((Entity) GameMidlet.player).id)
						{
							Gui.closeDialog();
							screen.ownGroup = group;
						}
						else
						{
							group = new UnitGroup();
						}
						GameState.groups.addElement(group);
						
						if (player.kind == 2)
						{
							group.attach(player);
						}
						else 
						{
							if (((Entity) player).id != ((Entity) GameMidlet.player).id)
							{
								group.owner = player;
								group.remote = true;
							}
						}
					}
					return;
				}

				// Records a formation code for a player's group. Groups whose owner kind is
				// neither 2 nor 13 are removed instead. A negative code shows a failure text 60
				// pixels above the owner, but the code is still cached and applied, and the group
				// is locked and set to state 0.
				case 84:
				{
					int playerId = packet.input.readInt();
                    short code = packet.input.readShort();
                    final FormationScreen screen = FormationScreen.getInstance();
                    final UnitGroup list = FormationScreen.findGroup(playerId);
                    if (list != null)
					{
                        if (list.owner.kind != 2 && list.owner.kind != 13)
						{
                            GameState.groups.removeElement(list);
                            return;
						}

                        if (code < 0)
							Gui.addFloatingText(Texts.failedText, ((Sprite) list.owner).posX, list.owner.posY - 60, 1, -1);
						
                        FormationCache.store(playerId, code);
						list.formation = code;
						list.locked = true;
						list.setState(0);
						// For the local player, the screen switches to its alternate center
						// command and shows view 1.
						if (((Entity) list.owner).id == ((Entity) GameMidlet.player).id)
						{
                            screen.centerCommand = screen.altCenterCommand;
                            Gui.closeDialog();
                            screen.showView(1, 0);
						}
					}
					return;
				}

				// Disbands a player's group. For the local player, the default commands are
				// restored, and view 0 is shown when a group existed. If the group had a positive
				// formation code and its catalog item exists, that item's icon is cut from its
				// sheet at the current scale and floated near the owner before the group is
				// removed.
				case 85:
				{
					final int id2 = packet.input.readInt();
                    final FormationScreen screen = FormationScreen.getInstance();
                    final UnitGroup list1 = FormationScreen.findGroup(id2);
					if (id2 == ((Entity) GameMidlet.player).id)
					{
                        screen.rightCommand = screen.defaultRightCommand;
						screen.centerCommand = screen.defaultCenterCommand;
						Gui.closeDialog();
						if (list1 != null)
						{
							screen.showView(0, 0);
						}
					}
					if (list1 != null)
					{
						if (list1.formation > 0)
						{
							final Item item = (GearItem) ItemCatalog.getItem((short) list1.formation);

                            if (item != null)
							{
                                final IconRegion icon = ItemCatalog.icons[item.iconIndex];

								Gui.addFloatingImage(1, ((Sprite) list1.owner).posX, list1.owner.posY + list1.owner.height - 50, 
										Image.createImage(ItemCatalog.getSheet((int) icon.sheetId).image, 
												icon.srcX * Screen.scale, icon.srcY * Screen.scale,
												icon.srcWidth * Screen.scale, icon.srcHeight * Screen.scale, 
												0x00), -1);
							}
						}
						GameState.groups.removeElement(list1);
					}
					return;
				}

				case 86:
				{
					// The error text is present only on failure. Success confirms ownGroup,
					// restores the default right command, rebuilds the screen, sets the camera
					// range to a third of the screen width and returns to view 0. Failure asks a
					// question with the error text.
					final boolean success = packet.input.readBoolean();
                    final String str = success ? "" : packet.input.readUTF();
                    final FormationScreen game = FormationScreen.getInstance();

                    if (success)
					{
						game.ownGroup.confirm();
						game.rightCommand = game.defaultRightCommand;
						game.rebuild();
						Camera.setRange(Gui.width / 3);
                        Gui.closeDialog();
                        game.showView(0, 0);
					}
					else
						Gui.showQuestion(str, 0, game);

					return;
				}

				// Adds a group for a player of kind 2 or 13 and sends its last member walking
				// right. destX is the player's x plus 70, plus 35 for each scale step above 1,
				// plus Util.random(25). At scale 2 that is x + 105 plus the random part.
				case 87:
				{
					final int playerId = packet.input.readInt();
                    final byte addedType = packet.input.readByte();
                    FormationScreen.getInstance();
                    final Avatar player = PlayerRegistry.find(playerId);

                    if (player != null && (player.kind == 2 || player.kind == 13))
					{
                        final UnitGroup group = new UnitGroup();
						GameState.groups.addElement(group);
						group.attach(player);
						group.prepareMove();
						group.members[group.memberCount-1].destX = player.posX + 70 + 35 * (Screen.scale-1) + Util.random(25);
						group.members[group.memberCount-1].destY = player.posY;
                        group.direction = 1;
						group.targetIndex = -1;
						group.setState(1);
						
						// Added type 2 highlights the group; type 3 also locks it and sets mode 2.
						if (addedType == 2)
						{
							group.highlighted = true;
						}
						else if (addedType == 3)
						{
							group.highlighted = true;
							group.locked = true;
							group.mode = 2;
						}
					}
					return;
				}

				// Shows an info panel entry for a player. The player is looked up among registered
				// players first, then in the cached list.
				case 88:
				{
					int playerId = packet.input.readInt();
                    byte first = packet.input.readByte();
                    byte second = packet.input.readByte();
					int item = packet.input.readInt();
					short itemCount = packet.input.readShort();
					FormationScreen.getInstance();
                    Avatar owner = PlayerRegistry.find(playerId);

					if (owner == null && PlayerCache.players != null)
					{
						// The scan does not stop at a match, so the last cached avatar with this
						// id wins.
						for (int index = 0; index < PlayerCache.players.size(); index++)
						{
                            final Avatar cached = (Avatar) PlayerCache.players.elementAt(index);
							if (cached.id == playerId)
								owner = cached;
						}
					}
					if (owner != null)
					{
						final Vector v = new Vector();
						final PanelEntry entry = new PanelEntry(owner, first, second, item, itemCount);
						
						v.addElement(entry);
						InfoPanel.getInstance().setPages(new String[]{Texts.panelTitle}, new Vector[1], v);
						InfoPanel.getInstance().show();
					} 
					// The dialog closes even when no owner was found.
					Gui.closeDialog();
					return;
				}

                // Payload is a sender int, save type and receiver shorts, and a chunk count byte.
                // Each chunk is a short length followed by that many bytes.
                case 91:
                {
                    final int sender = packet.input.readInt();
                    final short saveType = packet.input.readShort();
                    final short receiver = packet.input.readShort();
                    final byte[][] chunks = new byte[packet.input.readByte()][];

                    for (byte i = 0; i < chunks.length; ++i)
					{
                        final short length = packet.input.readShort();
                        chunks[i] = new byte[length];
                        packet.input.read(chunks[i]);
					}

                    FormationScreen.getInstance().applySaveData(sender, saveType, receiver, chunks);
                    return;
                }

                // The option value short is present only when the flag is true.
                case 92:
                    GameState.optionEnabled = packet.input.readBoolean();
                    if (GameState.optionEnabled)
                        GameMidlet.player.optionValue = packet.input.readShort();
                    return;

                case 93:
                    // Java evaluates arguments left to right, so the first int read becomes the
                    // first argument.
                    GameState.getInstance().setToken(packet.input.readInt(), packet.input.readInt());
                    return;

                default: return;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Parses a player record in stream order: id, name, a count byte followed by that many unit
	 * shorts, x and y (also saved as the start position), layer, a health byte, guild and status.
	 * The health byte is stored as 100 minus its value, so 30 gives a healthPercent of 70. Returns
	 * null if the stream fails partway through.
	 */
	public static Avatar readPlayer(Packet packet)
	{
		try
        {
			final Avatar player = new Avatar();
			((Entity) player).id = packet.input.readInt();
			player.setName(packet.input.readUTF());

			for (byte i = 0, max = packet.input.readByte(); i < max; ++i)
			{
				player.addUnit(new UnitInfo(packet.input.readShort()));
			}

			((Sprite) player).posX = ((Entity) player).startX = packet.input.readShort();
			player.posY = ((Entity) player).startY = packet.input.readShort();
			player.layer = packet.input.readByte();
			player.healthPercent = (byte)(100 - packet.input.readByte());
			player.guildId = packet.input.readShort();
			player.status = packet.input.readShort();
			return player;
		} 
        catch (IOException e)
        {
			return null;
		}
	}

	public static void initStatics()
	{
	}

	/**
	 * Drops the handler, so a later register() creates a new one.
	 */
	public static void clears()
	{
		instance = null;
	}
}
