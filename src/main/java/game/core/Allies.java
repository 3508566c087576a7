/*
 * Screen listing the allied heroes in Allies.heroes, a list that the status packet replaces. The
 * hero that is GameWorld.selectedUnit gets a "> " mark. Command 1 on a hero row runs a
 * SelectUnitTask for it; other commands go to the base screen.
 */
package game.core;

import java.util.Vector;

public final class Allies extends ScreenBase {

    public static Vector heroes = new Vector();
    private static Allies instance;

    private Allies() {
        title = Texts.alliesTitle;
        leftKey = new SoftKey(Texts.backLabel, BACK);
        middleKey = new SoftKey(Texts.selectLabel, 1);
    }

    public static Allies getInstance() {
        if (instance == null) {
            instance = new Allies();
        }
        return instance;
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < heroes.size(); ++i) {
            Hero hero = (Hero) heroes.elementAt(i);
            list.addElement((hero == GameWorld.selectedUnit ? "> " : "") + hero + " pw " + hero.power);
        }
        setRows(list, new Vector());
        super.update();
    }

    public void handleKey(int keyCode, int params) {
        // The bound check keeps the action to rows that hold a hero.
        if (keyCode == 1 && cursor < heroes.size()) {
            new SelectUnitTask((Hero) heroes.elementAt(cursor)).execute();
        } else {
            super.handleKey(keyCode, params);
        }
    }
}
