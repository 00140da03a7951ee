/*
 * Defines the function SCHEMA, which takes a table name and returns that table's schema from
 * catalog. A missing, null or unknown name yields null.
 */
package RenleNor;

import java.sql.Types;

class SchemaFunction extends Function
{
	public SchemaFunction(Registry registry)
	{
		super(registry, "SCHEMA", Types.VARCHAR, 1, 1);
	}

	@Override
	public Object evaluate(EvalContext context, Object[] parameters) throws Exception
	{
		if (parameters != null && parameters.length > 0)
		{
			final String tableName = (String) parameters[0];

			if (tableName != null)
			{
				SchemaEntry entry = catalog.findTable(tableName);

				if (entry != null)
					return entry.getSchema();
			}
		}

		return null;
	}
}
