// Stands in for RePast 3's class of this name: a plain stand-in, not RePast itself.
package uchicago.src.sim.gui;

public interface Drawable {
	int getX();
	int getY();
	void draw(SimGraphics g);
}
