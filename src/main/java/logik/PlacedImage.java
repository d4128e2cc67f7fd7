/*
 * Pairs an image with a fixed top-left position. The fields are set only in the constructor and
 * are used for board colours and pegs.
 */
package logik;

import javax.microedition.lcdui.Image;

public class PlacedImage {

    private Image image = null;
    private int x = 0;
    private int y = 0;

    public PlacedImage(Image image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
    }

    public final Image getImage() {
        return image;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

}
