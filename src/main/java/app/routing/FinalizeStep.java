package app.routing;

import java.util.Collections;

/**
 * Finishes a stage: sorts its groups by size.
 */
final class FinalizeStep implements Step
{
	private final NodeStage owner;

	FinalizeStep(NodeStage owner)
	{
		this.owner = owner;
	}

	public boolean advance()
	{
		Collections.sort(owner.groups);
		return true;
	}
}
