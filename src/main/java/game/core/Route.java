package game.core;

/**
 * One hero's route, with the steps it runs through.
 */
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
    public Step[] steps = new Step[0];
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
        if (stepCount == steps.length) {
            Step[] grown = new Step[stepCount + 4];
            System.arraycopy(steps, 0, grown, 0, stepCount);
            steps = grown;
        }
        Step step = new Step();
        step.x = hero.posX;
        step.y = hero.posY;
        steps[stepCount++] = step;
    }

    // starts the route over
    public void start() {
        bonusId = 0;
        stopped = false;
        fading = false;
        mode = 0;
        speed = 0;
        direction = 0;
        phase = 0;
        stepCount = 0;
    }

    public String toString() {
        return (hero == null ? "-" : hero.toString()) + " " + bonusId + " m" + mode + (stopped ? " stop" : "") + (fading ? " *" : "")
                + (detached ? " d" : "") + (stepCount > 0 ? " @" + steps[stepCount - 1].x + "," + steps[stepCount - 1].y : "");
    }
}
