package com.intellij.ide.hashing;

/**
 * Chains key sources. It prepares the shared shift table of SortedHashNode when it loads,
 * and, while enabled, sorts the nodes added since into the table before chaining.
 */
public class ChainedTransform
{
	private static final ChainedTransform transform = new ChainedTransform();

	private static boolean enabled;

	private boolean sorted;

	static
	{
		SortedHashNode.initShifts(transform);
	}

	public static void setEnabled(boolean enabled)
	{
		ChainedTransform.enabled = enabled;
	}

	/**
	 * Chains second after first and returns first.
	 */
	public static StringSource resolve(StringSource first, StringSource second)
	{
		if (enabled && !transform.sorted)
		{
			SortedHashNode.reindex(transform);
		}
		first.append(second);
		return first;
	}

	/**
	 * Called once the shift table is new: the nodes are to be sorted again.
	 */
	void reset()
	{
		sorted = false;
	}

	/**
	 * Called once the nodes are sorted.
	 */
	void release()
	{
		sorted = true;
	}
}
