/*
 * Holds live particles in a Vector with caps on how many can be added; removeParticle deletes a
 * particle by reference.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class ParticleList {
  public Vector items = new Vector();

  public final void addParticle(int x, int y, byte type) {
    if (this.items.size() < 25) {
      this.items.addElement(new Particle(x, y, type));
    }

  }

  /**
   * The cap is 25, 12 or 6 for effect level other, 1 and 2; type 5 uses the full cap and other
   * types half, e.g. at level 1 a non-type-5 particle is added only while fewer than 6 exist.
   */
  public final void addParticleWithTarget(int x, int y, int targetX, int targetY, byte type) {
    int limit = 25;
    if (FightScreen.effectLevel == 1) {
      limit = 12;
    } else if (FightScreen.effectLevel == 2) {
      limit = 6;
    }

    if (type != Particle.FLASH) {
      if (this.items.size() < limit / 2) {
        this.items.addElement(new Particle(x, y, targetX, targetY, type));
      }
    } else if (this.items.size() < limit) {
      this.items.addElement(new Particle(x, y, targetX, targetY, type));
    }

  }

  public final void removeParticle(Object particle) {
    this.items.removeElement(particle);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mn");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mn");
  }
}
