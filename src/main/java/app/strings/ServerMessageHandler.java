/*
 * Decodes server packets by type and applies them to units, skill effects, the minimap, the player
 * and dialogs. register installs one shared instance as the connection's listener. handlePacket
 * reads each type's fields from p.data in wire order, so reading them in another order would
 * misparse the packet. readUnit decodes the unit record carried by type 51. Any exception is
 * printed, and the rest of that packet is skipped.
 */
package app.strings;

import app.strings.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
* 服务器消息处理器，统一处理服务器发来的各种协议消息
*/
public final class ServerMessageHandler extends BaseHandler implements PacketListener {

    /**
     * Created by register and dropped by clears.
     */
    public static ServerMessageHandler instance;

    /**
     * Register this handler with the networking layer
     */
    public static void register() {
        // The existing instance is reused, but it is installed as the listener on every call.
        if (instance == null) {
            instance = new ServerMessageHandler();
        }
        Connection.getInstance().listener = instance;
    }

    /**
     * 处理从服务器接收到的数据包
     * 根据数据包类型调用相应的处理方法
     *
     * @param p 从服务器接收到的数据包
     */
    public final void handlePacket(Packet p) {
        // State changed before an exception keeps its new value, because the catch only prints.
        try {
            switch (p.type) {
                // A unit that is unknown, or whose kind is not 2 or 13, still has its id and flag
                // read but gets no effect.
                case 87: {
                    int unitId = p.data.readInt();
                    byte flag = p.data.readByte();
                    SkillPanel.getInstance();
                    Unit unit;
                    if ((unit = Units.find(unitId)) != null && (unit.kind == 2 || unit.kind == 13)) {
                        SkillEffect effect = new SkillEffect();
                        World.effects.addElement(effect);
                        effect.attach(unit);
                        effect.prepare();
                        // 最后一个节点放在单位右侧，带少量随机偏移
                        effect.nodes[effect.nodeCount - 1].x = unit.posX + 70 + (Screen.scale - 1) * 35 + Utils.random(25);
                        effect.nodes[effect.nodeCount - 1].y = unit.posY;
                        effect.mode = 1;
                        effect.targetId = -1;
                        effect.setPhase(1);
                        // Flag 2 hides the effect. Flag 3 also makes it active at stage 2. Any
                        // other flag leaves the effect as prepared.
                        if (flag == 2) {
                            effect.hidden = true;
                        } else if (flag == 3) {
                            effect.hidden = true;
                            effect.active = true;
                            effect.stage = 2;
                        }
                    }
                    break;
                }
                // Type 78 reads nothing and changes nothing.
                case 78: {
                    break;
                }
                case 82: {
                    int unitId = p.data.readInt();
                    SkillPanel panel = SkillPanel.getInstance();
                    Unit unit;
                    if ((unit = Units.find(unitId)) != null) {
                        // Any effect already held by the unit is removed first, so each unit keeps
                        // at most one effect from this packet.
                        SkillEffect oldEffect = SkillPanel.findEffect(unit.id);
                        if (oldEffect != null) {
                            World.effects.removeElement(oldEffect);
                        }
                        SkillEffect effect = new SkillEffect();
                        // For the player the dialog closes and the effect becomes panel.ownEffect,
                        // which type 86 later finishes.
                        if (unit.id == GameMidlet.player.id) {
                            Ui.closeDialog();
                            panel.ownEffect = effect;
                        } else {
                            effect = new SkillEffect();
                        }
                        World.effects.addElement(effect);
                        // A kind-2 unit gets attach. Otherwise only units other than the player
                        // get owner and pending, so the player's effect is added without either.
                        if (unit.kind != 2) {
                            if (unit.id != GameMidlet.player.id) {
                                effect.owner = unit;
                                effect.pending = true;
                            }
                        } else {
                            effect.attach(unit);
                        }
                    }
                    break;
                }
                case 60: {
                    // The count is a signed byte; a negative value makes the array allocation
                    // throw, and the outer catch prints it.
                    int len = p.data.readByte();
                    int[] mapBytes = new int[len];
                    // Search mode returns at the first cell at index 40 or later holding 1 or 2,
                    // leaving the remaining bytes unread. For example, a 2 at index 42 sets
                    // foundIndex to 42. If nothing matches, foundIndex stays -1. Both paths clear
                    // searching.
                    if (MapSearch.searching) {
                        // 查找索引40之后第一个值为1或2的格子
                        MapSearch.foundIndex = -1;
                        for (byte i = 0; i < len; i++) {
                            byte terrain = p.data.readByte();
                            if (i >= 40 && (terrain == 2 || terrain == 1)) {
                                MapSearch.foundIndex = i;
                                MapSearch.searching = false;
                                return;
                            }
                        }
                        MapSearch.foundIndex = -1;
                        MapSearch.searching = false;
                    } else {
                        // Cells are stored sign-extended into the int array that the minimap
                        // keeps.
                        for (byte i = 0; i < len; i++) {
                            mapBytes[i] = p.data.readByte();
                        }
						World world = World.getInstance();
						MiniMap miniMap = MiniMap.getInstance();
						miniMap.cells = mapBytes;

						int screenCenterX = Ui.centerX;
						int screenCenterY = Ui.centerY;
						// X centres the grid plus 10 and then shifts it by 4: cell size 8 with 10
						// columns gives centerX - 41. The height passed is 30 smaller when
						// inputMode is 0.
						Ui.mapPanel.setLayout(
								screenCenterX - (miniMap.cellSize * miniMap.columns + 10) / 2 + 4,
								screenCenterY - miniMap.cellSize * miniMap.rows / 2,
								miniMap.cellSize,
								miniMap.cellSize,
								miniMap.cellSize * miniMap.columns,
								miniMap.cells.length / miniMap.columns * miniMap.cellSize,
								miniMap.cellSize * miniMap.columns,
								miniMap.cellSize * miniMap.rows - (Ui.inputMode == 0 ? 30 : 0),
								miniMap.cells.length);
						// Binding happens after layout, and the dialog is closed last.
						MiniMap.getInstance().bind(world);
						Ui.closeDialog();
                    }
                    break;
                }
                case 55:
                {
                    Connection.handleUpdate(p);
                    break;
                }
                case 54:
                {
                    Connection.handleStatus(p);
                    break;
                }
                case 53:
                {
                    int unitId = p.data.readInt();
                    World.getInstance();
                    World.removeUnit(unitId);
                    break;
                }
                // If readUnit fails to read, it returns null, and that null is what addUnit
                // receives.
                case 51: {
                    World.getInstance();
                    World.addUnit(readUnit(p));
                    break;
                }
                case 93: {
                    // Java evaluates arguments left to right, so the first int read becomes the
                    // first argument.
                    World.getInstance().syncPair(p.data.readInt(), p.data.readInt());
                    break;
                }
                case 92: {
                    // A short follows only when the flag is true. When it is false, modifierValue
                    // keeps its old value.
                    World.modifierEnabled = p.data.readBoolean();
                    if (World.modifierEnabled) {
                        GameMidlet.player.modifierValue = p.data.readShort();
                    }
                    break;
                }
                case 91: {
                    int id = p.data.readInt();
                    short s = p.data.readShort();
                    short s2 = p.data.readShort();
                    // The format is a count byte, then for each entry a short length followed by
                    // that many bytes.
                    byte[][] skillData = new byte[p.data.readByte()][];
                    for (byte b = 0; b < skillData.length; b++) {
                        skillData[b] = new byte[p.data.readShort()];
                        p.data.read(skillData[b]);
                    }
                    SkillPanel.getInstance().applySkillData(id, s, s2, skillData);
                    break;
                }
                case 88: {
					int unitId = p.data.readInt();
					byte type = p.data.readByte();
					byte priority = p.data.readByte();
					int infoId = p.data.readInt();
					short value = p.data.readShort();
					SkillPanel.getInstance();
					Unit unit = Units.find(unitId);
					// Units is searched first, and the cache only when that lookup finds nothing.
					if (unit == null && UnitCache.units != null) {
						// 缓存中最后一个匹配的单位生效
						for (int i = 0; i < UnitCache.units.size(); i++) {
							Unit cached;
							if ((cached = (Unit) UnitCache.units.elementAt(i)).id == unitId) {
								unit = cached;
							}
						}
					}

					if (unit != null) {
						Vector titles = new Vector();
						titles.addElement(new InfoEntry(unit, type, priority, infoId, value));
						// The dialog gets one title, a one-slot Vector array whose element is
						// null, and a single entry.
						InfoDialog.getInstance().setContent(new String[]{Labels.updateTitle}, new Vector[1], titles);
						InfoDialog.getInstance().open();
					}

					// The dialog is closed even when no unit matched.
					Ui.closeDialog();
					break;
                }
                case 86: {
					boolean accepted = p.data.readBoolean();
					String error = "";
					// An error text follows only when the request is rejected.
					if (!accepted) {
						error = p.data.readUTF();
					}

					SkillPanel panel = SkillPanel.getInstance();
					// A rejection shows the alert and returns before closeDialog and the panel reset.
					if (!accepted) {
						Ui.showAlert(error, 0, panel);
						return;
					}

					// This finishes the effect that type 82 stored for the player, restores the
					// idle right command, resets the panel and sets the camera margin to a third
					// of the screen width.
					panel.ownEffect.finish();
					panel.rightCommand = panel.idleRightCommand;
					panel.reset();
					Camera.setMargin(Ui.screenWidth / 3);

					Ui.closeDialog();
					panel.setState(0, 0);
					break;
                }
                case 85: {
					int unitId = p.data.readInt();
					SkillPanel panel = SkillPanel.getInstance();
					SkillEffect effect = SkillPanel.findEffect(unitId);
					// The player's commands return to idle even when no effect is found. State 0
					// is set only when one exists.
					if (unitId == GameMidlet.player.id) {
						panel.rightCommand = panel.idleRightCommand;
						panel.middleCommand = panel.idleMiddleCommand;
						Ui.closeDialog();
						if (effect != null) {
							panel.setState(0, 0);
						}
					}

					if (effect != null) {
						// A positive skill id shows that skill's icon above the owner, cropped at
						// scaled coordinates: source x 10 at scale 2 crops from 20.
						if (effect.skillId > 0) {
							Template template;
							if ((template = (SkillTemplate) Templates.get((short) effect.skillId)) != null) {
								IconFrame frame = Templates.icons[template.iconIndex];
								Image sheet = Templates.getSheet(frame.sheetId).image;
								Ui.showFloatingImage(1, effect.owner.posX, effect.owner.posY + effect.owner.height - 50, Image.createImage(sheet, frame.srcX * Screen.scale, frame.srcY * Screen.scale, frame.width * Screen.scale, frame.height * Screen.scale, 0), -1);
							}
						}
						World.effects.removeElement(effect);
					}

					break;
                }
                case 84: {
					int unitId = p.data.readInt();
					short skillId = p.data.readShort();
					SkillPanel panel = SkillPanel.getInstance();
					SkillEffect effect = SkillPanel.findEffect(unitId);
					if (effect != null) {
						if (effect.owner.kind == 2 || effect.owner.kind == 13) {
							// A negative skill id shows the fail text but is still recorded and
							// applied.
							if (skillId < 0) {
								Ui.showFloatingText(Labels.failLabel, effect.owner.posX, effect.owner.posY - 60, 1, -1);
							}

							SkillHistory.record(unitId, skillId);
							effect.skillId = skillId;
							effect.active = true;
							effect.setPhase(0);
							// Only the player's own effect switches the panel to the casting
							// command and state 1. The return skips the removal below.
							if (effect.owner.id == GameMidlet.player.id) {
								panel.middleCommand = panel.castingCommand;
								Ui.closeDialog();
								panel.setState(1, 0);
							}

							return;
						}

						// Effects whose owner is not kind 2 or 13 are removed.
						World.effects.removeElement(effect);
					}

					break;
                }
                case 58: {
                    int unitId = p.data.readInt();
                    int otherId = p.data.readInt();
                    short propertyId = p.data.readShort();
                    String s = "";
                    // A text field exists only when the property id is -1. In that case the text
                    // is shown and applyChange is not called.
                    if (propertyId == -1) {
                        s = p.data.readUTF();
                    }
                    int amount = p.data.readInt();
                    byte valueType = p.data.readByte();
					World world = World.getInstance();
					if (propertyId == -1) {
						Ui.showMessage(s);
					} else {
						// Only the player's own values change: type 1 through setCoins, type 2
						// stored in values[2].
						if (unitId == GameMidlet.player.id) {
							if (valueType == 1) {
								GameMidlet.player.setCoins(amount);
							} else if (valueType == 2) {
								GameMidlet.player.values[2] = amount;
							}
						}

						// Mode 0 marks this as the type-58 change, and its last argument is always
						// 0.
						world.applyChange(0, unitId, otherId, propertyId, 0);
					}

					break;
                }
                case 57: {
					int unitId = p.data.readInt();
					byte kind = p.data.readByte();
					World.getInstance();
					World.setUnitKind(unitId, kind);
					break;
                }
                case 59: {
					int unitId = p.data.readInt();
					int giver = p.data.readInt();
					short propertyId = p.data.readShort();
					String s = "";
					short extra = 0;
					// A property id of -1 carries a message; any other id carries an extra short,
					// which is passed to applyChange with mode 1.
					if (propertyId == -1) {
						s = p.data.readUTF();
					} else {
						extra = p.data.readShort();
					}

					World world = World.getInstance();
					if (propertyId == -1) {
						Ui.showMessage(s);
						return;
					}

					world.applyChange(1, unitId, giver, propertyId, extra);

					break;
                }
                // Reads nothing and opens a prompt whose confirmation runs ConfirmTask.
                case -69: {
					Ui.showPrompt(Labels.confirmPrompt, new ConfirmTask());
					break;
                }
                case -68: {
					byte status = p.data.readByte();
					int value = p.data.readInt();
					World.getInstance();
					World.updateStatus(status, value);
					break;
                }
                // Unknown types are ignored without reading their fields.
                default: {

					break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads id, name, a count-prefixed list of part shorts, x, y, facing, damage, level and model,
     * in that order. It returns null on any IOException.
     */
    public static Unit readUnit(Packet p) {
        try {
			Unit unit = new Unit();
			unit.id = p.data.readInt();				// 单位ID
			unit.setName(p.data.readUTF());						// 单位名称
			byte partCount = p.data.readByte();
			for (byte i = 0; i < partCount; i++) {
				unit.addPart(new Part(p.data.readShort()));
			}
			short posX = p.data.readShort();
			// The start and current positions both begin at the position that was read.
			unit.startX = posX;
			unit.posX = posX;
			short posY = p.data.readShort();
			unit.startY = posY;
			unit.posY = posY;
			unit.facing = p.data.readByte();
			// The byte is subtracted from 100, so 30 gives 70. A read of -28 gives 128, which the
			// byte cast wraps to -128.
			unit.health = (byte) (100 - p.data.readByte());
			unit.level = p.data.readShort();
			unit.modelId = p.data.readShort();
			return unit;
        } catch (IOException e) {
            return null;
        }
    }

	public static void initStatics() {
	}

	/**
	 * The next register call creates a fresh instance.
	 */
	public static void clears() {
		instance = null;
	}

	public final void handleText(String s) {
	}

	static {
		// Registers class id 46, then runs the empty initStatics().
		Static.regClass(46);
		initStatics();
	}
}
