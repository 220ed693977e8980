package app.routing;

/**
 * A piece of incremental work.
 */
interface Step
{
	/**
	 * Does the next part of the work; returns true once it is done.
	 */
	boolean advance();
}
