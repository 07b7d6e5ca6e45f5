package fr.pcsoft.wdjava.filepicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.sdk.SdkVersion;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.SystemUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Sélection d'une image ou d'une vidéo via un sélecteur d'applications,
 * puis récupération ou copie locale du média choisi.
 */
public class MediaPicker
{
	/**
	 * Constante définissant le type d'image ou vidéo indéfini.
	 */
	public static final int NO_TYPE        = Integer.MIN_VALUE;
	
	/**
	 * Constante définissant le type image.
	 */
	public static final int FLAG_IMAGE     = 1;
	
	/**
	 * Constante définissant le type video.
	 */
	public static final int FLAG_VIDEO     = 2;
	
	private static final String[] STRINGS = { 
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
	};	
	
	/**
	 * Retourne le nom du fichier temporaire.
	 * 
 	 * @return Le nom du fichier temporaire
	 */
	protected static final String getTempName()
	{
		return StringUtils.format( STRINGS[0], new String[] {} );
	}
	
	/**
	 * Permet de choisir une vidéo ou une image et attend le résultat.
	 * <p>
	 * Le paramètre <i>_nType</i> indique si une vidéo ou une image doit être choisie.<br>
	 * Les constantes suivantes sont à utiliser pour l'init du paramètre :<br>
	 * {@link #FLAG_VIDEO} - Force la vidéo<br>
	 * {@link #FLAG_IMAGE} - Force une image
	 * <p>
	 * @param _nType : Le type sur le quel travailler.
	 * @return Le chemin complet du média choisi
	 * @exception MediaException Exception levée si la permission est refusée ou si la sélection échoue.
	 */
	public static final String pickMedia( int _nType )
			throws MediaException
	{	
		// A partir de Marshmallow, on vérifie la permission nécessaire
		try 
		{
			if( SystemUtils.isSdkAtLeast( SdkVersion.MARSHMALLOW ) ){
				try {
					WDAppManager.checkPermissions( new String[] { STRINGS[ 2 ] } );
				} catch (PermissionException e) {
					throw new MediaException( e.getMessage(),101794);
				}
			}
		}
		catch ( final MediaException _ex )
		{
			throw _ex;
		}

		// Exécution de la tâche de sélection et attente de son résultat
		final PickTask task = new PickTask( _nType );		
		try
		{
			task.execute( 0, "", 0 ); 
		}
		catch( final Exception e )
		{
			throw new MediaException( Messages.getText(  STRINGS[ 1 ] ), e.getMessage() );
		}
		
		return task.getResult().toString();
	}

	/**
	 * Permet de retourner le chemin de l'image ou vidéo selectionnée dans l'activité de selection.<br>
	 * Si le chemin du média ne peut pas être retrouvé, son contenu est copié dans un fichier local.
	 * <p>
	 * @param _dataIntent La donnée Intent de retour du choix du média
	 * @param _nType : Le type sur le quel travailler.
	 * @return Le chemin du fichier, ou une chaîne vide si la sélection n'a pas abouti
	 * @exception FileException Exception levée lors des manip du fichier
	 * @exception IOException Exception levée lors d'une erreur de lecture ou d'écriture de fichier
	 */
	static String getPathFromIntent( final Intent _dataIntent, final int _nType )
			throws FileException, IOException
	{
		// Vérification du code en retour
		if( _dataIntent.getIntExtra( STRINGS[ 15 ], 0 ) == Activity.RESULT_OK )
		{
			final Uri uri = _dataIntent.getParcelableExtra( STRINGS[ 14 ] );
			if( (_nType & FLAG_VIDEO) != 0 )
			{
				String sMediaFile = resolveMediaPath( uri, FLAG_VIDEO );
				
				// Chemin non trouvé : on copie la vidéo localement
				if( StringUtils.isEmpty( sMediaFile ) )
				{
					// Copie du content dans le fichier cible
					try
					{
						return copyToTempFile( uri );		
					}
					catch( FileException e )
					{
						throw e;
					}
						
				}
				else
				{
					return sMediaFile;
				}
				
			}				
			else
			{
				String sMediaFile = resolveMediaPath( uri, FLAG_IMAGE );
				
				// copy le fichier et sortir le chemin du fichier concerné
				return copyToFile( uri, sMediaFile );
			}

		}
		
		return "";
	}
	
	/**
	 * Copie le contenu pointé dans un nouveau fichier temporaire
	 * @param _uri
	 * @return fichier temp
	 * @throws IOException
	 */
	private static final String copyToTempFile( final Uri _uri )
			throws IOException, FileException
	{
		String sTempPath = null;
		BufferedInputStream br = null;
		try
		{
			// Ouverture du content
			br = new BufferedInputStream( WDAppManager.getContentResolver().openInputStream( _uri ),  8192);
			final File fTo = FileUtils.createTempFile( getTempName(), "" );
			
			// copy le fichier
			StreamUtils.copyToFile( br, fTo);
			sTempPath = fTo.getPath();
		}
		finally
		{
			if( br != null ){
				try
				{
					br.close();
				}
				catch( final IOException _ioe ) { }
			}
		}
		
		return sTempPath;
	}

	/**
	 * Recherche le chemin du média désigné par l'Uri : à partir du nom lu dans le contenu,
	 * d'abord dans les médias externes puis internes, et enfin directement dans l'Uri.
	 * 
	 * @param uri
	 * @param _nType
	 * @return le chemin du fichier ou null si pas de média
	 */
	private static final String resolveMediaPath(final Uri uri, final int _nType )
	{
		String sMediaPath = null;
		final String[] projection = { STRINGS[ 3 ] };
		Cursor cursor = null;
		try
		{
			// Nom du fichier extrait du contenu
			String sMediaFile = null;
			
			cursor = WDAppManager.getContentResolver().query( uri, null, null, null, null );
			if( cursor != null && cursor.moveToFirst() )
			{
				final String sUriPath = cursor.getString( 0 );
				int nIndex = sUriPath != null ? sUriPath.lastIndexOf( "" ) : -1;
				if( nIndex >= 0 )
				{
					sMediaFile = sUriPath.substring( nIndex+1 );
				}
			}
			
			if( cursor != null && !cursor.isClosed() )
			{
				cursor.close();
			}

			// On peut retrouver le nom du fichier
			if( !StringUtils.isEmpty( sMediaFile ) )
			{
				// Recherche dans les médias externes
				Uri mediaUri = _nType == FLAG_VIDEO ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				cursor = WDAppManager.getContentResolver().query( mediaUri, projection, STRINGS[ 4 ], new String[]{ sMediaFile }, null );
				if( cursor != null && cursor.moveToFirst() )
				{
					final int nColumnIndex = cursor.getColumnIndex( projection[0] );
					sMediaPath = cursor.getString(nColumnIndex);
				}
				if( cursor != null && !cursor.isClosed() )
				{
					cursor.close();
				}				
				
				// Non trouvé : recherche dans les médias internes
				if( sMediaPath == null )
				{
					mediaUri = _nType == FLAG_VIDEO ? android.provider.MediaStore.Video.Media.INTERNAL_CONTENT_URI : android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI;
					cursor = WDAppManager.getContentResolver().query( mediaUri, projection, STRINGS[ 4 ], new String[]{ sMediaFile }, null );
					if( cursor != null && cursor.moveToFirst() )
					{
						final int nColumnIndex = cursor.getColumnIndex( projection[0] );
						sMediaPath = cursor.getString(nColumnIndex);
					}
					if( cursor != null && !cursor.isClosed() )
					{
						cursor.close();
					}				
				}
			}

			// Toujours rien : on interroge directement l'Uri
			if( sMediaPath == null )
			{
				cursor =  WDAppManager.getContentResolver().query( uri, projection, null, null, null );
				if( cursor != null )
				{
					if( cursor.moveToFirst() )
					{
                        sMediaPath = cursor.getString(cursor.getColumnIndex( STRINGS[ 3 ] ));
					}
				}
				if( cursor != null && !cursor.isClosed() )
				{
					cursor.close();
				}				
				
			}
			
		}
		finally
		{
			if( cursor != null && !cursor.isClosed() )
			{
				cursor.close();
			}
		}
		
		return sMediaPath;
	}
	
	/**
	 * Copie le content désigné par l'Uri dans un fichier.
	 * 
	 * @param _uri
	 * @param _sPath
	 * @return le chemin du fichier créé
	 * @throws IOException
	 */
	private static final String copyToFile( final Uri _uri, final String _sPath )
			throws IOException, FileException
	{
		// Préparation de la copie du fichier 
		BufferedInputStream br = null;
		try
		{
			// Ouverture du content
			br = new BufferedInputStream( WDAppManager.getContentResolver().openInputStream( _uri ), 8192 );
			File fTo;
			
			if( StringUtils.isEmpty( _sPath ) )
			{
				// Pas de chemin connu : on lit le début du contenu pour en déduire le nom du fichier
				final String sImageType;
				br.mark( Integer.MAX_VALUE );
				sImageType = ImageUtils.readImageType( br, 1 );
				if( StringUtils.isEmpty( sImageType ) )
				{
					throw new IOException( Messages.getText( STRINGS[ 5 ] ));
				}
	
				// On revient au début du contenu
				br.reset();
				fTo = FileUtils.createFile( getFileNameFor( sImageType ), false );
			}
			else
			{
				fTo = FileUtils.normalizeFile( FileUtils.toFile( FileUtils.getPathPart( _sPath, 12 )));
				FileUtils.createFile( fTo.getPath(), false );
			}
						
			// copy le fichier
			StreamUtils.copyToFile( br, fTo);
			return fTo.getPath();
		}
		finally
		{
			if( br != null ){
				try
				{
					br.close();
				}
				catch( final IOException _ioe ) { }
			}
		}
	}

	/**
	 * Retourne le nom de fichier issu de la ressource; le paramètre n'est pas utilisé.
	 * <p>
	 * @param _sImageType : Non utilisé.			
	 * @return Le nom de fichier.
	 */
	protected static final String getFileNameFor( final String _sImageType )
	{
		return StringUtils.format( STRINGS[ 6 ], new String[] {} );
	}
	
	/**
	 * Permet de lancer le sélecteur d'applications pour récupérer une image ou une vidéo.
	 * 
	 * @param _nType
	 * @throws MediaException
	 */
	static void launchChooser( int _nType, BroadcastReceiver _receiver  )
			throws MediaException
	{
		final Intent getIntent = new Intent(STRINGS[ 12 ]);
		boolean bIsVideo = (_nType & FLAG_VIDEO) != 0;
		try
		{
			getIntent.setType(  bIsVideo ? STRINGS[ 13 ] : STRINGS[ 10 ] );
	
			// Erreur si aucune appli ne peut traiter la demande
			final List<ResolveInfo> list = WDAppManager.getPackageManager().queryIntentActivities( getIntent, PackageManager.MATCH_DEFAULT_ONLY );
			if( list == null || list.isEmpty()){
				throw new MediaException( Messages.getText( STRINGS[ 7 ] ) );
			}
	
			// Récupération de l'activité courante
			final Activity dActiviteCourante = ActivityTracker.getCurrentActivity();
			// Enregistrement du receiver qui recevra le résultat
			dActiviteCourante.registerReceiver(_receiver, new IntentFilter( STRINGS[ 9 ] ));
	
			// Préparation du titre du lancement de l'intent
			String sTitle = WDProjet.getInstance().getTitreSuivant();
			if( sTitle == null )
			{
				sTitle = Messages.formatText( bIsVideo ? STRINGS[11] : STRINGS[8], new String[0] );
			}
			// Lancement du sélecteur
			dActiviteCourante.startActivityForResult( Intent.createChooser( getIntent, sTitle), 4104 );
		}
		catch( MediaException ex ) {
			throw ex;
		}
	}

	/**
	 * Permet de choisir une vidéo ou une image, le résultat étant transmis au callback.
	 * <p>
	 * Le paramètre <i>_nType</i> indique si une vidéo ou une image doit être choisie.<br>
	 * Les constantes suivantes sont à utiliser pour l'init du paramètre :<br>
	 * {@link #FLAG_VIDEO} - Force la vidéo<br>
	 * {@link #FLAG_IMAGE} - Force une image
	 * <p>
	 * @param _nType : Le type sur le quel travailler.
	 * @exception MediaException Exception levée si la permission est refusée ou si le sélecteur ne peut pas être lancé.
	 */
	public static final void pickMediaAsync( int _nType, ProcedureRef _eventCallback  )
			throws MediaException
	{	
		// Préparation du wrapper du callback
		final WDCallback callBack = WDCallback.create(_eventCallback,  -1, true );
				
		// A partir de Marshmallow, on vérifie la permission nécessaire
		try 
		{
			if( SystemUtils.isSdkAtLeast( SdkVersion.MARSHMALLOW ) ){
				try {
				WDAppManager.checkPermissions( new String[] { STRINGS[ 2 ] } );
				} catch (PermissionException e) {
					throw new MediaException( e.getMessage(),101794);
				}
			}
		}
		catch ( final MediaException _ex )
		{
			throw _ex;
		}

		// Initialisation du receiver du résultat
		final BroadcastReceiver receiver = new PickResultReceiver( _nType, callBack);
		
		try
		{
			launchChooser( _nType, receiver );
		}
		catch( MediaException e )
		{
			throw new MediaException( Messages.getText(  STRINGS[ 1 ] ), e.getMessage() );
		}
	}
	
    private static char[] toChars(String _string) {
    	final char[] _chars = _string.toCharArray();

    	if (_chars.length < 2) {
    		_chars[0] ^= 5;
    	}

    	return _chars;
    }
    
	private static String decode(final char[] _string) {
		final int _size = _string.length;

		for (int i = 0; _size > i; ++i) {
			_string[i] ^= (i % 5 == 0 ? 99 : (i % 5 == 1 ? 77 : (i % 5 == 2 ? 67 : (i % 5 == 3 ? 67 : 5))));
		}

		return (new String(_string)).intern();
	}          
}
