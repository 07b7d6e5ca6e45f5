package fr.pcsoft.wdjava.filepicker;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.utils.SystemUtils;
import fr.pcsoft.wdjava.file.FileOperations;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.GalleryUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.dessin.DrawingArea;
import fr.pcsoft.wdjava.ui.dessin.painter.ImagePainter;

import java.io.File;
import java.io.IOException;

/**
 * Enregistrement d'une image ou d'une vidéo dans les répertoires publics de médias,
 * puis ajout à la gallerie.
 */
public class GalleryExporter extends MediaPicker
{
	private static final String[] STRINGS = { 
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
		decode( toChars( "" )),
	};	
	
	/**
	 * Permet d'enregistrer dans la gallerie le contenu d'une zone de dessin ou un fichier image/vidéo.
	 * 
	 * @throws MediaException 
	 */
	public static final void exportToGallery( final WDObjet p_objImage ) throws MediaException
	{
		// Vérification de l'état du stockage externe
		if( SystemUtils.getExternalStorageStatus() != 1 )
		{
			throw new MediaException( Messages.getText( STRINGS[ 1 ] ) );
		}

		String fileDest = null;

		final DrawingArea zoneDeDessin = p_objImage.checkType( DrawingArea.class );
		if( zoneDeDessin != null )
		{
			// Enregistrement de l'image de la zone de dessin
			try
			{				
				fileDest = FileUtils.withTrailingSeparator(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath())+MediaPicker.getFileNameFor(STRINGS[4]);
				ImagePainter imagePeintre = zoneDeDessin.getImagePeintre(1,false);
				imagePeintre.saveToFile(fileDest,0, -9999,STRINGS[4]);
			}
			catch( final UIException exe ){
				throw new MediaException( exe.getMessage(), exe.getErrorCode() );
			}
		}
		else
		{
			// On travaille à partir d'un fichier
			File fileSource = FileUtils.toFile(p_objImage.getString());
			
			if( !fileSource.exists() ){
				throw new MediaException( Messages.getTextWithParam( STRINGS[ 0 ], fileSource.getPath()) );
			}
			
			// On controle que le fichier n'est pas déjà dans la gallerie
			if( !GalleryUtils.isInGallery( fileSource) )
			{
				final String sType = FileUtils.getMimeType( fileSource );
				final String sPublicDirectory;
				
				// IMAGE OU VIDEO
				if( sType.startsWith( STRINGS[ 5 ] ) ){
					sPublicDirectory = Environment.DIRECTORY_PICTURES ;
				}
				else if( sType.startsWith( STRINGS[ 2 ] ) ){
					sPublicDirectory = Environment.DIRECTORY_MOVIES ;
				}
				else{
					throw new MediaException( Messages.getTextWithParam( STRINGS[ 3 ], FileUtils.getPathPart( fileSource.getPath(), 8)));
				}
		       
				final File dest = Environment.getExternalStoragePublicDirectory( sPublicDirectory  );
				final String fileName = FileUtils.getPathPart( fileSource.getPath(), 4 );
				final String fileExtension = FileUtils.getPathPart( fileSource.getPath(), 8 );
				
				// Creation d'un nom de fichier de destination non utilisé
				File fileDestFile = new File( dest, fileName+fileExtension );
				int nCount = 1; 
				while( fileDestFile.exists() ){
					fileDestFile = new File( dest, fileName + "" + nCount + fileExtension );
					nCount++;
				}
				
				fileDest = fileDestFile.getAbsolutePath();
				try
				{
					FileOperations.copy( fileSource, fileDestFile, new WDBooleen( false ), false );
				}
				catch( IOException e )
				{
					throw new MediaException(e.getMessage());
				}
			}
			else
			{
				// Le fichier est déjà dans la gallerie : rien à faire
				return;
			}
		}
		
		// On ajoute le fichier dans la gallerie
		final MediaScanner scanner = new MediaScanner( ActivityTracker.getCurrentActivity() );
		scanner.scan( fileDest );
	}
	
	private static String decode(final char[] _string) {
		final int _size = _string.length;

		for (int i = 0; _size > i; ++i) {
			_string[i] ^= (i % 5 == 0 ? 13 : (i % 5 == 1 ? 44 : (i % 5 == 2 ? 27 : (i % 5 == 3 ? 27 : 14))));
		}

		return (new String(_string)).intern();
	}       
	
	private static char[] toChars(String _string) {
		final char[] _chars = _string.toCharArray();

		if (_chars.length < 2) {
			_chars[0] ^= 14;
		}

		return _chars;
	}
}
