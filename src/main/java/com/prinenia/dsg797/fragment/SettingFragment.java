/*
 * Settings screen whose four rows (feedback, cache, about, privacy) share one click handler.
 * bindView registers the fragment itself as the listener on each row, and onClick dispatches on
 * the view id. Three rows start another activity. The cache row deletes the files under the app's
 * cache directory, resets the size label and shows a short toast.
 */
package com.prinenia.dsg797.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinenia.dsg797.R;
import com.prinenia.dsg797.activity.PrivacyActivity;
import com.prinenia.dsg797.baseActivity.AboutActivity;
import com.prinenia.dsg797.baseActivity.FeedbackActivity;
import com.prinenia.tools.FileManager;

public class SettingFragment extends Fragment implements View.OnClickListener
{

	/**
	 * The root view is kept so that onClick can look up the cache size label later.
	 */
	View view;

	@Nullable
	@Override
	public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		view = inflater.inflate( R.layout.fragment_setting, container ,false );
		initData();
		bindView();
		return view;
	}

	private void bindView()
	{
		LinearLayout feedback = view.findViewById( R.id.set_feedback );
		feedback.setOnClickListener( this );

		LinearLayout cache = view.findViewById( R.id.set_cache );
		cache.setOnClickListener( this );

		LinearLayout about = view.findViewById( R.id.set_about );
		about.setOnClickListener( this );

		LinearLayout privacy = view.findViewById( R.id.set_p );
		privacy.setOnClickListener( this );

	}

	private void initData()
	{
	}

	@Override
	public void onClick( View v )
	{
		// Ids of views other than the four rows fall through to default and do nothing.
		switch ( v.getId() )
		{
			case R.id.set_feedback:
			{
				jumpActivity( FeedbackActivity.class );
				break;
			}
			case R.id.set_cache:
			{
				// Glide keeps its image cache here; the folder itself stays.
				FileManager.deleteFile( getContext().getCacheDir() );
				TextView cache = view.findViewById( R.id.set_cache_text );
				// The label is set to a fixed zero text rather than measured again after the
				// deletion.
				cache.setText( "0m" );
				Toast.makeText( getContext(),"清除成功",Toast.LENGTH_SHORT ).show();
				break;
			}
			case R.id.set_about:
			{
				jumpActivity( AboutActivity.class );
				break;
			}
			case R.id.set_p:
			{
				jumpActivity( PrivacyActivity.class );
				break;
			}
			default:break;
		}
	}

	/**
	 * Starts the given activity from this fragment with an Intent that carries no extras.
	 */
	private void jumpActivity( Class<?> activity )
	{
		Intent intent = new Intent( getContext(),activity );
		startActivity( intent );
	}

}
