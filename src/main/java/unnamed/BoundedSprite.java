/*
 * Sprite whose setPosition ignores any move outside a rectangle set by setBounds, so the sprite
 * keeps its old place; the check is inclusive on every edge.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BoundedSprite extends Sprite {
	private int minX = 0;

	private int minY = 0;

	/**
	 * Default bounds allow 0 to 500 on each axis until setBounds runs.
	 */
	private int maxX = 500;

	private int maxY = 500;

	public BoundedSprite(Image image, int frameWidth, int frameHeight) {
		super(image, frameWidth, frameHeight);
	}

	public final void setBounds(int minX, int minY, int maxX, int maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public final void setPosition(int x, int y) {
		if (x >= minX && x <= maxX && y >= minY && y <= maxY)
			super.setPosition(x, y);
	}
}
