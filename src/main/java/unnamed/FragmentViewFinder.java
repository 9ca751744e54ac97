/*
 * Finds views under a FragmentHost's root view. Without a root, findViewById passes the fragment
 * and a message to ErrorFallback.report, and returns null if that call returns.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends NameUtil
{
	public final FragmentHost fragment;

	public FragmentViewFinder(FragmentHost fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final View findViewById(int i)
	{
		FragmentHost fragment = this.fragment;
		View viewRoot = fragment.rootView;

		if(viewRoot != null)
		{
			return viewRoot.findViewById(i);
		}

		ErrorFallback.report(fragment, " does not have a view", "Fragment ");
		return null;
	}

	@Override
	public final boolean hasView()
	{
		return this.fragment.rootView != null;
	}
}
