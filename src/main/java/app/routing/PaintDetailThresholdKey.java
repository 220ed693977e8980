package app.routing;

import java.awt.RenderingHints;

/**
 * A <code>RenderingHints</code> key whose values are <code>Double</code> objects
 * that give a paint detail threshold.
 */
class PaintDetailThresholdKey
		extends RenderingHints.Key
{

	PaintDetailThresholdKey()
	{
		// Key requires this number to be unique among keys of this class and rejects a duplicate.
		super(6001);
	}

	public boolean isCompatibleValue(Object val)
	{
		// Only Double values are accepted for this hint.
		return (val instanceof Double);
	}

	public String toString()
	{
		return "Paint detail threshold key";
	}
}
