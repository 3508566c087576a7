/*
 * A hero's route: mode, speed, direction, phase, a bonus id and flags, plus up to four recorded
 * steps.
 */
package game.core;

public final class Route {

    public Hero hero;
    public int bonusId;
    public boolean stopped;
    public boolean detached;
    public boolean fading;
    public int mode;
    public int speed;
    public int direction;
    public int phase;
    /**
     * Holds four steps, so stepCount must stay below 4 before addStep.
     */
    public Step[] steps = new Step[4];
    public int stepCount;

    public static final class Step {
        public int x;
        public int y;
    }

    public void attach(Hero hero) {
        this.hero = hero;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // adds a step at the hero's place
    public void addStep() {
        // Needs an attached hero, since it reads posX and posY.
        Step step = steps[stepCount++] = new Step();
        step.x = hero.posX;
        step.y = hero.posY;
    }

    // starts the route over
    public void start() {
        // hero and detached are kept, and old steps stay in the array but are hidden by stepCount
        // 0.
        bonusId = mode = speed = direction = phase = stepCount = 0;
        stopped = fading = false;
    }

    public String toString() {
        // For example, hero "X #3", bonus 0, mode 1, stopped and a last step (10,20) give "X #3 0
        // m1 stop @10,20".
        return (hero == null ? "-" : hero.toString()) + " " + bonusId + " m" + mode + (stopped ? " stop" : "") + (fading ? " *" : "") + (detached ? " d" : "")
                + (stepCount > 0 ? " @" + steps[stepCount - 1].x + "," + steps[stepCount - 1].y : "");
    }
}
