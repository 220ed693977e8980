package app.routing;

/**
 * Appends the final steps to the step list of the owning stage.
 */
final class PopulateStep
		implements Step
{

	private final NodeStage owner;

	PopulateStep(NodeStage layout)
	{
		this.owner = layout;
	}

	public boolean advance()
	{
		owner.steps.add(new ApplyStep(owner, NodeStage.getResult(owner)));
		owner.steps.add(new FinalizeStep(owner));

		// Adds ApplyStep before FinalizeStep and reports done after a single call.
		return true;
	}

}
