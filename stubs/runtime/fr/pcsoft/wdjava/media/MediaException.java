/* Stands in for the runtime's error of the media functions (camera, gallery, picking a media). */
package fr.pcsoft.wdjava.media;

/** A media error: its message, with a system detail or an error code. */
public class MediaException extends Exception
{
	private final String m_sDetail;
	private final int m_nCode;

	public MediaException(String message)
	{
		this(message, null, 0);
	}

	public MediaException(String message, String detail)
	{
		this(message, detail, 0);
	}

	public MediaException(String message, int code)
	{
		this(message, null, code);
	}

	private MediaException(String message, String detail, int code)
	{
		super(message);
		m_sDetail = detail;
		m_nCode = code;
	}
}
