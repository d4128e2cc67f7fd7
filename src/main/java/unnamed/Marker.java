package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Feedback/peg 'markers' representation.
 */
public final class Marker
{
	//Variables declaration
	public Image image;
	/**
	 * Top-left corner in screen pixels. Markers are always drawn with the LEFT|TOP anchor.
	 */
	public int x = 0;
	public int y = 0;

	/**
	 * Creates a marker drawn with the given image at the given position.
	 * @param image Image of the marker.
	 * @param x X-coordinate of the marker.
	 * @param y Y-coordinate of the marker.
	 */
	public Marker(Image image, int x, int y)
	{
		this.image = image;
		this.x = x;
		this.y = y;
	}
}
