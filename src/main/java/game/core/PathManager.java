/*
 * The routes screen lists targets read from the "target" data over an info block of the walking
 * state, the selected unit, GameWorld.routes, the bonus history and the last terrain. update
 * rebuilds that view each time. Key codes switch between idle and walking, which swaps the soft
 * keys, or aim the target under the cursor.
 */
package game.core;

import java.util.Vector;

public final class PathManager extends ScreenBase {

    static PathManager instance;
    public Route ownRoute = new Route();
    /**
     * Start fires code 2, which aims the target under the cursor.
     */
    public final SoftKey idleRightKey = new SoftKey(Texts.startLabel, 2);
    public final SoftKey idleMiddleKey = new SoftKey(Texts.backLabel, BACK);
    /**
     * Stop fires code 0, which returns to idle.
     */
    public final SoftKey walkMiddleKey = new SoftKey(Texts.stopLabel, 0);
    private final Vector targets = new Vector();
    private boolean walking;
    private String terrain = "";

    private PathManager() {
        title = Texts.routesTitle;
        rightKey = idleRightKey;
        middleKey = idleMiddleKey;
        Vector rows = Util.readData("target");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            // Each row holds an int id and a label.
            targets.addElement(new Target(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static PathManager getInstance() {
        if (instance == null) {
            instance = new PathManager();
        }
        return instance;
    }

    public static Route findRoute(int heroId) {
        for (int i = 0; i < GameWorld.routes.size(); ++i) {
            Route route = (Route) GameWorld.routes.elementAt(i);
            // Routes with no hero are skipped, and the first match wins.
            if (route.hero != null && route.hero.id == heroId) {
                return route;
            }
        }
        return null;
    }

    // 0 idle (Start, Back) and 1 walking (Stop) close any dialog; 2 aims the target at the unit
    public void handleKey(int keyCode, int params) {
        if (keyCode == 2) {
            if (cursor < targets.size()) {
                new SelectTargetTask((Target) targets.elementAt(cursor)).execute();
            }
        } else if (keyCode == 0 || keyCode == 1) {
            Ui.closeDialog();
            walking = keyCode == 1;
            // While walking, the right key is hidden.
            rightKey = walking ? null : idleRightKey;
            middleKey = walking ? walkMiddleKey : idleMiddleKey;
        } else {
            super.handleKey(keyCode, params);
        }
    }

    // terrain (91): the id, the size and the lengths of the rows are shown
    public void setTerrain(int id, short width, short height, byte[][] data) {
        // For example, id 4 at 3x2 with rows of 3 and 3 gives "#4 3x2: 3 3".
        terrain = "#" + id + " " + width + "x" + height + ":";
        for (int i = 0; i < data.length; ++i) {
            terrain += " " + data[i].length;
        }
    }

    public void resetView() {
        Vector info = new Vector();
        info.addElement((walking ? "walking" : "idle") + ", unit " + (GameWorld.selectedUnit == null ? "-" : GameWorld.selectedUnit.toString()));
        for (int i = 0; i < GameWorld.routes.size(); ++i) {
            info.addElement(GameWorld.routes.elementAt(i));
        }
        for (int i = 0; i < BonusTracker.history.size(); ++i) {
            info.addElement(BonusTracker.history.elementAt(i));
        }
        info.addElement(terrain);
        setRows(targets, info);
    }

    public void update() {
        resetView();
        super.update();
    }
}
