package fr.pcsoft.wdjava.filepicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MediaPickReceiver extends BroadcastReceiver
{
	final PickTask task;

	MediaPickReceiver( PickTask _task )
	{
		task = _task;
	}

	@Override
	public void onReceive( final Context _context, final Intent _data  )
	{
		try
		{
			// Le chemin du média choisi devient le résultat de la tâche
			task.deliverResult( MediaPicker.getPathFromIntent( _data, task.nType ));
		}
		catch( final Exception e )
		{
			task.deliverError( e );
			
		}
		finally
		{
			_context.unregisterReceiver( this );

			// fin de la tâche
			task.end();
		}
	}
}
