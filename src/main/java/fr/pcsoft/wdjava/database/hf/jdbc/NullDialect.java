/*
 * Stands in for a source with no schema support. Declarations, create statements and the range and
 * table queries all return null. Auto-increment and field-value reads return constants without
 * touching the connection. Only the field-list and limited-query builders produce text, from the
 * entries of its decoded table, and the error code is always 0.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableInfo;

import java.util.Iterator;

public class NullDialect extends BaseDialect implements SqlDialect
{
	/**
	 * Indices used: 0 name, 1 secondary token, and 2 to 5 in buildLimitedQuery.
	 */
	private static final String[] NULL_SQLTABLEAU_RESERVED_WORDS = new String[]{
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
	  for (int i=0, N = chars.length; i < N; i++) {
	    switch ( i %5) {
	      case 0:{      
	        encryptKey=49;      
	      }break;
	      case 1:{      
	        encryptKey=74;      
	      }break;
	      case 2:{      
	        encryptKey=95;      
	      }break;
	      case 3:{      
	        encryptKey=5;      
	      }break;
	      default:{      
	        encryptKey=10;      
	      }
	    }
	    chars[i] ^= encryptKey; 
	  }
	  return new String(chars).intern();
	}

	   private static char[] toScrambledChars(String s) {
	    char[] c = s.toCharArray();
	    if (c.length < 2 ) c[0] ^= 10;
	    return c ;
	  }
	   
	 
	
	@Override
	public String getFieldDeclaration(TableInfo source,FieldInfo info)
	{
		// Callers receive null here and must handle it before using the declaration.
		return null;
	}
	
	@Override
	public String[] getCreateTableStatements(TableInfo source)
	{
		return null;
	}
	
	@Override
	public boolean isAutoIncrement(TableInfo source,FieldInfo info)
	{
		return false;
	}
	
	@Override
	public long queryFieldValue(TableInfo source,FieldInfo info)
	{
		// No query runs; 0 is what the other dialects return when the query yields no row.
		return 0;
	}
	
	@Override
	public String getFieldList(TableInfo source)
	{
		// Starts with a space and walks the field map keys in iteration order. Keys are used as
		// they stand, not through getSqlName. index keeps the separator off the first name.
		StringBuffer sql=new StringBuffer(" ");
		int index=0;
		Iterator<String> iterator=source.getFields().keySet().iterator();
		while(iterator.hasNext())
		{
			if(index>0)
			{
				sql.append("");
			}
			sql.append("").append(iterator.next()).append("");
			index++;
		}
		return sql.toString();
	}
	
	@Override
	public String buildLimitedQuery(String columns, String table, String select, String where,int limit)
	{
		// The limit clause is always emitted between entries 4 and 3, even for -1, unlike the
		// server dialect, which skips negative limits.
		StringBuffer sql=new StringBuffer("");
		sql.append(NULL_SQLTABLEAU_RESERVED_WORDS[5]);
		sql.append(columns);
		sql.append(NULL_SQLTABLEAU_RESERVED_WORDS[2]);
		sql.append(table);
		sql.append(select);
		sql.append(where);
		sql.append(NULL_SQLTABLEAU_RESERVED_WORDS[4]);
		sql.append(limit);
		sql.append(NULL_SQLTABLEAU_RESERVED_WORDS[3]);
		return sql.toString();
	}

	
	@Override
	public String buildRangeQuery(String columns, String table, String select, String where,long firstLine, long countOfLines,String groupBy, boolean isAgregate)
	{
		return null;
	}
	
	@Override
	public String buildTableQuery(String name)
	{
		return null;
	}
	
	@Override
	public String getName()
	{
		return NULL_SQLTABLEAU_RESERVED_WORDS[0];
	}
	
	public String getSecondaryToken()
	{
		return NULL_SQLTABLEAU_RESERVED_WORDS[1];
	}
	
	@Override
	public int getErrorCode()
	{
		// Constant 0, since no statement is ever run; lastErrorCode is not read.
		return 0;
	}
	
	@Override
	public boolean isCaseInsensitive()
	{
		return false;
	}
}
