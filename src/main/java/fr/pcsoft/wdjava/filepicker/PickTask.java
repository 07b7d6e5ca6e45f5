/*
 * Blocking task whose runTask launches the chooser with a MediaPickReceiver bound to this task,
 * which later fills the result or error through deliverResult or deliverError; a failed launch is
 * stored directly as the error.
 */
package fr.pcsoft.wdjava.filepicker;

import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.media.MediaException;

final class PickTask extends BlockingTask
{
	final int nType;
	
	PickTask( int type )
	{
		nType = type;
	}

	// Accès au résultat et à l'erreur de la tâche depuis le receiver
	void deliverResult( Object result )
	{
		setResult( result );
	}

	void deliverError( Exception e )
	{
		setError( e );
	}
	
	@Override
	protected void runTask()
	{
		final MediaPickReceiver receiver = new MediaPickReceiver( this );
		try
		{
 			MediaPicker.launchChooser( nType, receiver );
		}
		catch( MediaException e )
		{
			setError( e );
		}
	}
}
