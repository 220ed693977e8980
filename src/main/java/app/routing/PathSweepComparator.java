/*
 * Orders GeneralPaths by walking both paths in step, transformed by at and flattened with flatness
 * 1. At each step it compares SweepRouter.sweepKey of the current points relative to pivot, and
 * the first differing key decides. cur1 and cur2 are scratch buffers from the caller that every
 * comparison overwrites, so they need at least 6 entries for currentSegment.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Comparator;

class PathSweepComparator implements Comparator
{
	private final AffineTransform at;
	private final double[] cur1;
	private final double[] cur2;
	private final Coordinate pivot;

	private final SweepRouter owner;

	PathSweepComparator(SweepRouter owner, AffineTransform at,
			double[] cur1, double[] cur2, Coordinate pivot)
	{
		this.owner = owner;
		this.at = at;
		this.cur1 = cur1;
		this.cur2 = cur2;
		this.pivot = pivot;
	}

	public int compare(Object a0, Object b0)
	{
		boolean altFlow = Settings.altFlow;
		GeneralPath a = (GeneralPath) a0;
		GeneralPath b = (GeneralPath) b0;

		PathIterator pit1 = a.getPathIterator(at, 1);
		PathIterator pit2 = b.getPathIterator(at, 1);

		while (!pit1.isDone())
		{
			if (altFlow)
			{
				break;
			}

			if (pit2.isDone())
			{
				// Path a still has points but b has ended, so the longer path a sorts first.
				return -1;
			}

			pit1.currentSegment(cur1);
			pit2.currentSegment(cur2);

			double d1 =
				SweepRouter.sweepKey(owner, cur1[0], cur1[1],
					pivot.x, pivot.y);
			double d2 =
				SweepRouter.sweepKey(owner, cur2[0], cur2[1],
					pivot.x, pivot.y);
			if (d1 < d2)
			{
				return -1;
			}
			else if (d1 > d2)
			{
				return 1;
			}

			pit1.next();
			pit2.next();

			if (altFlow)
			{
				break;
			}
		}

		// Path a has ended: the result is 0 if b has ended too, otherwise the shorter a sorts
		// after b.
		return (pit2.isDone()) ? 0 : 1;
	}

}
