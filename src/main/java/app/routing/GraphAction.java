package app.routing;

/**
 * An action on a graph, applied to it and then measuring its node views.
 */
public abstract class GraphAction
{
	/**
	 * Default constructor.
	 */
	GraphAction()
	{
	}
	
	abstract void apply(EditAction graph);

	abstract double measure(Settings value);

	abstract GraphAction inverse();

}
