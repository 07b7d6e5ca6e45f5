/*
 * Carries the SQL conventions for a generic JDBC source on top of BaseDialect. Query and DDL
 * building go to the static SqlBuilder helpers. queryFieldValue and isAutoIncrement run their own
 * statements on the inherited connection field. They record any SQLException in the inherited
 * lastErrorCode and lastErrorMessage instead of throwing it. connect prefixes the connection
 * string before calling the base class, and convertErrorCode maps exception message text to
 * internal codes.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableInfo;
import fr.pcsoft.wdjava.database.hf.common.SqlBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class GenericSqlDialect extends BaseDialect implements SqlDialect
{
	/**
	 * Decoded once when the class is initialised, and read only by fixed index: 0 and 1 in
	 * queryFieldValue, 2 to 4 in connect, 5 to 7 in isAutoIncrement, 8 and 9 in convertErrorCode,
	 * 10 in getName, 11 in getTypeName. Inserting or reordering entries changes the SQL and the
	 * connection strings that are built.
	 */
	private static final String[] ANSI_SQLTABLEAU_RESERVED_WORDS = new String[]{
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars("")),
		decode(toScrambledChars(""))
	};

	  // Décode une chaîne masquée par un XOR sur une clé de 5 caractères.
	  private static String decode(char[] chars) {
	    char encryptKey=0;
	    // Position i takes its key from i % 5, so positions 0, 5, 10 share a key; for example
	    // index 7 gives 7 % 5 = 2 and key 104. The array is changed in place, and intern() returns
	    // the canonical instance of the result.
	    for (int i=0, N = chars.length; i < N; i++) {
	      switch ( i %5) {
	        case 0:{      
	          encryptKey= 112;      
	        }break;
	        case 1:{      
	          encryptKey= 48;      
	        }break;
	        case 2:{      
	          encryptKey= 104;      
	        }break;
	        case 3:{      
	          encryptKey= 60;      
	        }break;
	        default:{      
	          encryptKey= 82;      
	        }
	      }
	      chars[i] ^= encryptKey; 
	    }
	    return new String(chars).intern();
	  }

	   private static char[] toScrambledChars(String s) {
	    char[] c = s.toCharArray();
	    // Arrays of two or more characters come back unchanged; a one-character array gets its
	    // char XORed with 82 before decode applies the key for position 0.
	    if (c.length < 2 ) c[0] ^= 82;
	    return c ;
	  }
	public GenericSqlDialect()
	{
		super();
	}
	
	@Override
	protected int convertErrorCode(SQLException e)
	{
        // 99 is the fallback when neither entry is found. The message is lowercased first, so the
        // matching ignores case, and the prefix test on entry 8 takes priority over the
        // containment test on entry 9.
        int iRetour = 99;
        String sError = e.getMessage().toLowerCase();
        if(sError.startsWith(ANSI_SQLTABLEAU_RESERVED_WORDS[8]))
        {
        	iRetour = 70018;
        }
        else if((sError.indexOf(ANSI_SQLTABLEAU_RESERVED_WORDS[9]) >= 0))
        {
        	iRetour = 1;
        }
        return iRetour;
	}

	@Override
	public long queryFieldValue(TableInfo source,FieldInfo info)
	{
		// -1 is returned only when an SQLException occurs before a result is read. An empty result
		// gives 0, otherwise column 1 of the first row as a long. The returns inside try still run
		// the finally block that closes the statement.
		long lRetour=-1;
		// Exécution
		Statement stat= null;
		StringBuffer sql;
		try
		{
			sql = new StringBuffer();
			sql.append(ANSI_SQLTABLEAU_RESERVED_WORDS[0]).append(info.getSqlName(true,this)).append(ANSI_SQLTABLEAU_RESERVED_WORDS[1]);
			sql.append(source.getSqlName(true,this));
			stat= connection.createStatement();
			stat.executeQuery(sql.toString());
			if(stat.getResultSet().next())
			{
				return stat.getResultSet().getLong(1);
			}
			else
			{
				return 0;
			}
		} 
		catch (SQLException e)
		{				
			// Failures are stored, not thrown, so callers must compare the result with -1 and then
			// read getErrorCode.
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
		}
		finally
		{
			if(stat != null)
			{
				try
				{
					stat.close();
				}
				catch (SQLException e)
				{
					// A close failure overwrites the stored error, but the value already returned
					// from the try block still stands.
					lastErrorCode=e.getErrorCode();
					lastErrorMessage=e.getLocalizedMessage();
				}
			}
		}
        return lRetour;
	}
	
	@Override
	public int getErrorCode()
	{
		// Returns the driver's raw code unchanged; internal codes come only from convertErrorCode.
		return lastErrorCode;
	}
	
	@Override
	public boolean isCaseInsensitive()
	{
		return true;
	}

	@Override
	public String buildLimitedQuery(String columns, String table, String select, String where,int limit)
	{
        return SqlBuilder.buildLimitedQuery(columns, table, select, where, limit);
	}
	
	@Override
	public String buildRangeQuery(String columns, String table, String select, String where,long firstLine, long countOfLines,String groupBy, boolean isAgregate)
	{
        return SqlBuilder.buildRangeQuery(columns, table, select, where, firstLine, countOfLines, groupBy, isAgregate);
	}
	
	@Override
	public String buildTableQuery(String name)
	{
        return SqlBuilder.buildTableQuery(name);
	}
	
	@Override
	public String[] getCreateTableStatements(TableInfo source)
	{
        return SqlBuilder.getCreateTableStatements(source);
	}
	
	@Override
	public boolean isAutoIncrement(TableInfo source,FieldInfo info)
	{
		ResultSet rs;
		boolean bRetour=false;
		Statement stat= null;
		StringBuffer sql;
		try
		{
			sql = new StringBuffer();
			sql.append(ANSI_SQLTABLEAU_RESERVED_WORDS[5]).append(info.getSqlName(true,this)).append(ANSI_SQLTABLEAU_RESERVED_WORDS[6]).append(source.getSqlName(true,this)).append(ANSI_SQLTABLEAU_RESERVED_WORDS[7]);
			stat= connection.createStatement();
			stat.executeQuery(sql.toString());
			rs=stat.getResultSet();
			// Only the result set metadata for column 1 is read, so the query needs no rows to
			// give an answer.
			bRetour=rs.getMetaData().isAutoIncrement(1);										
		} 
		catch (SQLException e)
		{				
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
			// Any SQL failure reads as not auto-increment; the stored error is the only way to
			// tell the two apart.
			bRetour=false;
		}
		finally
		{
			if(stat != null)
			{
				try
				{
					stat.close();
				}
				catch (SQLException e)
				{
					lastErrorCode=e.getErrorCode();
					lastErrorMessage=e.getLocalizedMessage();
				}
			}
		}
		return 	bRetour;
	}
	
	@Override
	public String getFieldDeclaration(TableInfo source,FieldInfo info)
	{
        return SqlBuilder.getFieldDeclaration(source, info);
	}
	
	@Override
	public boolean useExtendedSyntax()
	{
		return false;
	}
	
	@Override
	public boolean useExtendedTypes()
	{
		return false;
	}
	
	@Override
	public Object convertValue(Object value,int type)
	{
        return SqlBuilder.convertValue(value, type);
	}
	
	@Override
	public String getName()
	{
		return ANSI_SQLTABLEAU_RESERVED_WORDS[10];
	}
	
	@Override
	public String getTypeName(int type)
	{
	    String sRetour;
	    // Types 42 and 44 share entry 11; every other type uses the BaseDialect mapping.
	    switch(type)
	    {
		  	case 42:
		  	case 44:
		  	{
		  		sRetour=ANSI_SQLTABLEAU_RESERVED_WORDS[11];
		  	}
		  	break;
		  	default:
		  	{
		  		sRetour=super.getTypeName(type);
		  	}
	    	break;
	    }
	    return sRetour;
	}
	
	@Override
	public boolean connect(String HF,String PW,String DSN,String UID,String collate)
	{
		// With an empty HF, the string is built from UID. An empty UID first becomes the
		// application name plus entry 4. The dot check then runs on that result too. A non-empty
		// HF gets entry 2 prefixed unless it already starts, case-insensitively, with entry 3.
		if(HF.equals(""))
		{
			if(UID.equals(""))
			{
				UID=WDProjet.getInstance().getNomApplication()+ANSI_SQLTABLEAU_RESERVED_WORDS[4];
			}
			if(UID.indexOf('.')==-1)
			{
				UID=UID+ANSI_SQLTABLEAU_RESERVED_WORDS[4];
			}
			HF=ANSI_SQLTABLEAU_RESERVED_WORDS[2]+UID;
		}
		else if(!HF.toLowerCase().startsWith(ANSI_SQLTABLEAU_RESERVED_WORDS[3]))
		{
			HF=ANSI_SQLTABLEAU_RESERVED_WORDS[2]+HF;
		}
		return super.connect(HF, PW, DSN, UID, collate);
	}
}
