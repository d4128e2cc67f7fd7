/*
 * A sprite whose setPosition only accepts positions inside a fixed rectangle: x from 0 to 140 and
 * y from 9 to 220, with both ends included.
 */
package logik;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BoundedSprite extends Sprite
{
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;


    public BoundedSprite(Image image, int spriteWidth, int spriteHeight)
    {
        // frame size is fixed at 30x30 regardless of the arguments
        super(image, 30, 30);
        minX = 0;
        minY = 9;
        maxX = 140;
        maxY = 220;
    }
    
    
    public final void setPosition(int x, int y)
    {
        boolean withinMinX = (x >= minX);
        boolean withinMaxX = (x <= maxX);
        boolean withinMinY = (y >= minY);
        boolean withinMaxY = (y <= maxY);
        
        // A move outside the rectangle is dropped entirely rather than clamped, so the sprite
        // keeps its previous position.
        if (withinMinX & withinMaxX & withinMinY & withinMaxY)
        {
            super.setPosition(x, y);
        }
    }
}
