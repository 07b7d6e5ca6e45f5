/*
 * Builds server-specific SQL by hand instead of through SqlBuilder. getFieldDeclaration maps each
 * field type code to a column type text. getCreateTableStatements joins those declarations with
 * index clauses into one statement. The query builders and execute append a row-limit clause with
 * the numbers. getErrorCode turns the stored server error number into an internal code. As in the
 * other dialects, statement failures are stored in lastErrorCode and lastErrorMessage.
 */
package fr.pcsoft.wdjava.database.hf.jdbc;

import fr.pcsoft.wdjava.database.hf.FieldInfo;
import fr.pcsoft.wdjava.database.hf.SqlDialect;
import fr.pcsoft.wdjava.database.hf.TableInfo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class MySqlDialect extends BaseDialect implements SqlDialect
{
	/**
	 * Read only by fixed index: 0 and 1 for field values, 2 name, 3 secondary token, 4, 6 and 7
	 * for query building, 5 as list separator, 8 table query, 9 to 13 for table creation, 14 and
	 * 15 for auto-increment, and 16 to 38 for column types, default (24) and nullable (28)
	 * suffixes.
	 */
	private static final String[] MYSQL_SQLTABLEAU_RESERVED_WORDS = new String[]{				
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
	decode(toScrambledChars("")),
	decode(toScrambledChars("")),
	decode(toScrambledChars("")),
	decode(toScrambledChars("")),
	decode(toScrambledChars("")),
	decode(toScrambledChars(""))};
  
	// Décode une chaîne masquée par un XOR sur une clé de 5 caractères.
	private static String decode(char[] chars) {
	  // This key sequence differs from the other dialects, so entries from one class cannot be
	  // decoded with another class's decode.
	  char encryptKey=0;
	  for (int i=0, N = chars.length; i < N; i++) {
	    switch ( i %5) {
	      case 0:{      
	        encryptKey= 70;
	      }break;
	      case 1:{      
	        encryptKey=106;      
	      }break;
	      case 2:{      
	        encryptKey=63;      
	      }break;
	      case 3:{      
	        encryptKey= 45;      
	      }break;
	      default:{      
	        encryptKey=27;      
	      }
	    }
	    chars[i] ^= encryptKey; 
	  }
	  return new String(chars).intern();
	}
	
	  private static char[] toScrambledChars(String s) {
	    char[] c = s.toCharArray();
	    if (c.length < 2 ) c[0] ^= 27;
	    return c ;
	  }
  
	  @Override
	  public String getFieldDeclaration(TableInfo source,FieldInfo info)
	  {
		  // The result is the field name, a space, the type text from the switch, then a default
		  // or nullable suffix. A type code with no case gets no type text at all.
		  StringBuffer fieldDeclaration=new StringBuffer("");
		  fieldDeclaration.append(info.getSqlName(true,this)).append(" ");

		  // Cleared for types 24 and 38 and for long strings, so those never get a default clause;
		  // they still get entry 28 when nullable.
		  boolean setDefaultValue=true;
		  switch(info.getType())
		  {
		  	case 24:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[35]);
		  		setDefaultValue=false;
		  	}
		  	break;
		  	// Several codes share a text: 4 and 37 use entry 18, 29 and 40 use 36, 35 and 5 use
		  	// 29, and 17 and 41 use 19.
		  	case 4:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[18]);
		  	}
		  	break;
		  	case 12:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[26]);
		  	}
		  	break;
		  	case 6:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[21]);
		  	}
		  	break;
		  	case 29:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[36]);
		  	}
		  	break;
		  	case 26:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[17]);
		  	}
		  	break;
		  	case 34:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[31]);
		  	}
		  	break;
		  	case 9:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[34]);
		  	}
		  	break;
		  	case 3:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[20]);
		  	}
		  	break;
		  	case 7:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[23]);
		  	}
		  	break;
		  	case 37:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[18]);
		  	}
		  	break;
		  	case 27:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[37]);
		  	}
		  	break;
		  	case 38:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[38]);
		  		setDefaultValue=false;
		  	}
		  	break;
		  	case 35:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[29]);
		  	}
		  	break;
		  	case 17:
		  	case 41:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[19]);
		  	}
		  	break;
		  	case 25:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[25]);
		  	}
		  	break;
		  	case 30:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[32]);
		  	}
		  	break;
		  	case 14:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[27]);
		  	}
		  	break;
		  	case 2:
		  	case 39:
		  	{
		  		int length=info.getLength();
		  		// The limit is inclusive: a length of 256 takes the sized form (entry 33 followed
		  		// by "256"), while 300 switches to entry 22 with no default.
		  		if(length>256)
		  		{
		  			fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[22]);	  			
		  			setDefaultValue=false;
		  		}
		  		else
		  		{
		  			fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[33]).append(length).append("");
		  		}
		  	}
		  	break;
		  	case 28:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[33]).append(info.getLength()).append("");
		  	}
		  	break;
		  	case 36:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[30]);
		  	}
		  	break;
		  	case 40:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[36]);
		  	}
		  	break;
		  	case 11:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[16]);
		  	}
		  	break;
		  	case 5:
		  	{
		  		fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[29]);
		  	}
		  	break;
		  }
		  // A field with a default value, rendered through formatValue with 0 as the last
		  // argument, never gets the nullable suffix; the two are exclusive.
		  if((info.getDefaultValue()!=null) && (setDefaultValue))
		  {
			  fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[24]);
			  fieldDeclaration.append(formatValue(info,info.getDefaultValue(),0));
		  }
		  else if(info.isNullable())
		  {
			  fieldDeclaration.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[28]);
		  }
		  return fieldDeclaration.toString();
	  }
	  
	  @Override
	  public String[] getCreateTableStatements(TableInfo source)
	  {
		  // A single statement is built. Non-composite fields add a declaration plus a separator
		  // to sb, and index clauses collect separately in sbIndex. The two are joined only after
		  // the last column separator is removed.
		  StringBuffer sb=new StringBuffer(MYSQL_SQLTABLEAU_RESERVED_WORDS[12]);
	      sb.append(source.getSqlName(true,this)).append("");
	      
          StringBuffer sbIndex=new StringBuffer();
          FieldInfo field;
          // Records whether the entry 10 clause has been emitted. The first primary-key field gets
          // it and later ones get entry 9. A unique field gets it only when none has been emitted
          // and the table has no primary key at all.
          int primaryKeyCount=0;

		  Iterator<FieldInfo> fields=source.getFields().values().iterator();
		  while(fields.hasNext())
		  {
			  field=fields.next();
			  
			  // Composite fields add no column; they only add an index clause over their
			  // components.
			  if(!field.isComposite())
			  {
				  sb.append(getFieldDeclaration(source,field));
				  sb.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[5]);
			  }		
			  if(field.isPrimaryKey())
			  {
				  if(primaryKeyCount==0)
				  {
					  sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[10]);
					  primaryKeyCount=1;
				  }
				  else
				  {
					  sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[9]);
				  }
			  }
			  else if(field.isUnique())
			  {
				  if((primaryKeyCount==0) && (!source.hasPrimaryKey()))
				  {
					  sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[10]);
					  primaryKeyCount=1;
				  }
				  else
				  {
					  sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[9]);
				  }
			  }
			  else if(field.getIndexType() == 1)
			  {
			      sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[9]);         			          
			  }
			  else if(field.getIndexType() == 2)
			  {
			      sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[13]);            
			  }
			  if(field.isComposite())
			  {
				  sbIndex.append(field.getSqlName(true,this)).append("");
				  Iterator<String> itFields=field.getComponents().keySet().iterator();
				  int index=0;
				  while(itFields.hasNext())
				  {
					  if(index>0)
					  {
						  sbIndex.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[5]);
					  }
					  // Component names are taken from the map keys as they stand, without
					  // getSqlName, and are joined with entry 5.
					  sbIndex.append(itFields.next());
					  index++;
				  }
				  sbIndex.append("");
			  }
			  else if(field.isIndexed() || field.isPrimaryKey())
			  {
			      // Indexed or primary-key fields list their name. Strings longer than 256 also
			      // get their length and entry 11, matching the long-string column form.
			      sbIndex.append("").append(field.getSqlName(true,this));
			      int fieldType=field.getType();

			      // Les chaînes de plus de 256 caractères sont indexées sur une longueur donnée
			      if ((fieldType == 2 || fieldType == 39)  && (field.getLength() > 256))
			      {
			        sbIndex.append("").append(field.getLength()).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[11]);
			      }
			      else
			      {
			        sbIndex.append("");
			      }
			  }
		  }
		  
		  // Correction du dernier champ de la table dans la chaîne
          String champs = sb.toString().trim();
          // Only one trailing ',' of the trimmed column text is removed, and only when it is the
          // very last character.
          if (champs.lastIndexOf(',')==(champs.length()-1))
                  champs = champs.substring(0,champs.length()-1);
          
          // Fusion de l'ensemble des élements pour constituer la requête
          champs += sbIndex.toString().trim();
          
		  return new String[]{champs+""};
	  }
	
	@Override
	public long queryFieldValue(TableInfo source,FieldInfo info)
	{
		// Same flow as the generic dialect, but with entry 1 before the field name and entry 0
		// after it.
		long lRetour=-1;
		// Exécution
		Statement stat= null;
		StringBuffer sql;
		try
		{
			sql = new StringBuffer();
			sql.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[1]).append(info.getSqlName(true,this)).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[0]);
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
					lastErrorCode=e.getErrorCode();
					lastErrorMessage=e.getLocalizedMessage();
					// Échec de la fermeture : la valeur par défaut est retournée
					return lRetour;
				}
			}
		}
        return lRetour;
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
			sql.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[14]).append(info.getSqlName(true,this)).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[7]).append(source.getSqlName(true,this)).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[15]);
			stat= connection.createStatement();
			stat.executeQuery(sql.toString());
			rs=stat.getResultSet();
			// Only the column metadata is used, so an empty result still gives an answer.
			bRetour=rs.getMetaData().isAutoIncrement(1);
		} 
		catch (SQLException e)
		{				
			lastErrorCode=e.getErrorCode();
			lastErrorMessage=e.getLocalizedMessage();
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
	public String buildLimitedQuery(String columns, String table, String select, String where,int limit)
	{
		StringBuffer sql=new StringBuffer(""); 
		sql.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[4]).append(columns).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[7]);
		sql.append(table);
		sql.append(select);
		sql.append(where);
		// A negative limit (such as -1) leaves the clause out. A limit of 10 appends entry 6 and
		// "10".
		if(limit>-1)
		{
			sql.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[6]).append(limit);
		}
		return sql.toString();
	}
	
	@Override
	public String buildRangeQuery(String columns, String table, String select, String where,long firstLine, long countOfLines,String groupBy, boolean isAgregate)
	{
		StringBuffer sql=new StringBuffer(""); 
		sql.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[4]).append(columns).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[7]);
		sql.append(table);
		sql.append(select);
		sql.append(where);
		// Offset and count follow entry 6, separated by entry 5. groupBy and isAgregate are not
		// used here.
		sql.append(MYSQL_SQLTABLEAU_RESERVED_WORDS[6]).append(firstLine).append(MYSQL_SQLTABLEAU_RESERVED_WORDS[5]).append(countOfLines);
		return sql.toString();
	}
		
	@Override
	public String buildTableQuery(String name)
	{
		return MYSQL_SQLTABLEAU_RESERVED_WORDS[8]+name;
	}
	
	@Override
	public String getName()
	{
		return MYSQL_SQLTABLEAU_RESERVED_WORDS[2];
	}
	
	/**
	 * Not an override; the other dialects shown also provide it.
	 */
	public String getSecondaryToken()
	{
		return MYSQL_SQLTABLEAU_RESERVED_WORDS[3];
	}
	
	@Override
	public int getErrorCode()
	{
	    int iRetour;
	    // Conversion des codes d'erreur du serveur en codes internes
	    switch(lastErrorCode)
	    {
	    	// With no stored error (0) or any unlisted number, the result is 99. 70018 and 1 are
	    	// the same internal codes the generic dialect derives from message text.
	    	case 1062:
	    		iRetour = 1;
	    		break;
	    	case 1146:
	    		iRetour = 70018;
	    		break;
	    	case 1054:
	    		iRetour = 3;
	    		break;
	    	default:
	    		iRetour = 99;
	    		break;
	    }
        return iRetour;
	}

	@Override
	public boolean execute(String sql, int max)
	{
        // Only a positive max changes the SQL: max 50 appends entry 6 and "50". The max value is
        // still passed to the base execute.
        return super.execute(max > 0 ? sql + MYSQL_SQLTABLEAU_RESERVED_WORDS[6] + max : sql, max);
	}

	@Override
	public boolean isCaseInsensitive()
	{
		return true;
	}
}
