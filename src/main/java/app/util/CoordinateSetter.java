package app.util;

/**
 * Sets one coordinate of a location at a time.
 */
public interface CoordinateSetter
{
	void setX(double x);

	void setY(double y);
}
