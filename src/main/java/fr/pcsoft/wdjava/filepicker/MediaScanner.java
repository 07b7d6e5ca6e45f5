package fr.pcsoft.wdjava.filepicker;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Classe utilitaire permettant de lancer le scan d'un média présent sur le device,
 * afin que l'image ou la vidéo apparaisse dans la gallerie.
 */
class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient
{
	private MediaScannerConnection mConnection;
	private String mPath;

	public MediaScanner( Context context )
	{
		mConnection = new MediaScannerConnection( context, this );
	}

	public final void reset()
	{
		// on réinitialise les field afin de permettre au GC de les libérer
		mConnection = null;
		mPath = null;
	}
	
	public final void scan( String pPath )
	{
		mPath = pPath;
		mConnection.connect();
	}

	@Override
	public void onMediaScannerConnected()
	{
		mConnection.scanFile( mPath, null );
	}

	// Le callback qui permet de finaliser le scan
	@Override
	public void onScanCompleted( String pPath, Uri pUri )
	{
		mConnection.disconnect();
		reset();		
	}
}
