/*
 * Shows the games list and passes each tapped position to an `Updatable` caller, which is supplied
 * through this class's own `setArguments(Updatable)` overload rather than a `Bundle`. The caller
 * must be set before any click, because `onListItemClick` uses it directly.
 */
package com.caldazo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.caldazo.R;
import com.caldazo.Updatable;

public class GameListFragment extends ListFragment
{
	public static final String GAME_LIST_FRAGMENT_TAG = "com.caldazo.ui.GameListFragment";
	private Updatable caller = null;
	
	public void setArguments(Updatable callerObject)
	{
		caller = callerObject;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		//inflate the fragment layout
		return inflater.inflate(R.layout.games_fragment, container, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
        // Asks that the fragment instance be retained across configuration changes, which keeps
        // the `caller` field it holds.
        setRetainInstance(true);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		caller.onViewGameDetails(position);
	}
	
}
