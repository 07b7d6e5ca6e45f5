/*
 * Turns the broadcast carrying the picker's outcome into a media path through
 * MediaPicker.getPathFromIntent, then passes any non-empty path to the callback as a single string
 * argument before unregistering itself.
 */
package fr.pcsoft.wdjava.filepicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringUtils;

final class PickResultReceiver extends BroadcastReceiver
{
	final int nType;
	final WDCallback callback;
	
	PickResultReceiver( int type, WDCallback _callback )
	{
		nType = type;
		callback = _callback;
	}

	@Override
	public void onReceive( final Context _context, final Intent _data  )
	{
		try
		{
			// Le chemin du média choisi est transmis au callback
			String path = MediaPicker.getPathFromIntent( _data, nType );
			// An empty path, returned when the pick did not end with RESULT_OK, calls no callback
			// at all.
			if( !StringUtils.isEmpty( path )) {
				callback.execute( new WDObjet[] { new WDChaine( path )} );
			}
		}
		catch( final WDException e ){
			// A WDException is rethrown unchanged, while any other failure is only logged under
			// TAG.
			throw e;
		}
		catch( final Exception e )
		{
			// Erreur non prévue : on la trace
			DebugLog.logError( TAG, e );
		}
		finally
		{
			// Unregistering in finally runs on success, on a logged error and on a rethrow, so
			// each receiver handles a single result.
			_context.unregisterReceiver( this );
		}
	}

	private static final String TAG = decode( toChars( "" ));

	private static String decode(final char[] _string) {
		final int _size = _string.length;

		for (int i = 0; _size > i; ++i) {
			_string[i] ^= (i % 5 == 0 ? 59 : (i % 5 == 1 ? 61 : (i % 5 == 2 ? 35 : (i % 5 == 3 ? 25 : 19))));
		}

		return (new String(_string)).intern();
	}
	
	private static char[] toChars(String _string) {
		final char[] _chars = _string.toCharArray();

		if (_chars.length < 2) {
			_chars[0] ^= 19;
		}

		return _chars;
	}
}
