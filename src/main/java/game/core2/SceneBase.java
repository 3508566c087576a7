/*
 * Scene base whose activate makes this scene Screen.currentScene. Subclasses cannot override
 * activate.
 */
package game.core2;

public abstract class SceneBase extends Scene {
   @Override
   public final void activate() {
      Screen.currentScene = this;
   }
}
