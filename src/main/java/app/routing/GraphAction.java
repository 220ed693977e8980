package app.routing;

/**
 * The no-argument constructor is private, so subclasses must use the constructor that takes an
 * access object.
 */
public abstract class GraphAction
{
	/**
	 * Default constructor.
	 */
	private GraphAction()
	{
	}
	
	abstract void apply(EditAction graph);

	abstract double measure(Settings value);

	abstract GraphAction inverse();

	GraphAction(GraphActionAccess access)
	{
		this();
	}

}
