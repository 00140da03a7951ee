/*
 * Turns query comparisons, sorts and conditions into named request parameters, driven by
 * per-column "other:" metadata. addComparison, addOrderBy and addCondition fill the inherited
 * filters and dataFilters maps while the query is walked. build reads the parameter names
 * configured for the command and turns whichever map fits the command into requestParameters,
 * using what those maps hold when it runs.
 */
package RenleNor;

/**
 * Builds filter queries for Connector service requests.
 */
public class ExtraFilterBuilder extends AbstractFilterBuilder
{

	private String[] parameterNames;
	/**
	 * Set from the key flags of the last condition that added a filter; each such condition
	 * overwrites it.
	 */
	protected boolean actsAsKey = false;
	
    public ExtraFilterBuilder( final Session session, final Options options )
    {
        super( session, options );
    }

    /**
     * Reads the parameter names configured for the current command type.
     */
    @Override
    protected void build() throws ServiceException
    {
        /*
         * Extract the parameter names for the current command type.
         */
        final String operation = OperatorUtils.getName( this.commandType );

        // The key uses the command's operation name. The value is split on ";", so "a;b" gives the
        // names a and b.
        String type = this.tableMetadata.get( "other:" + operation );
        this.parameterNames = StringUtils.split( type, ";" );

        // Inserts build from dataFilters; every other command builds from filters.
        if (this.commandType == CommandType.INSERT)
        {
            this.requestParameters = this.buildParameters(
				this.dataFilters, this.parameterNames, true, false, this.options );
        }
        else
        {
	        this.requestParameters = this.buildParameters(
				this.filters, this.parameterNames, true, true, this.options );
        }
    }

	protected void addFilter( String key, String val )
	{
		// The filter is keyed by its own name, so a second call with the same key replaces the
		// first.
		this.filters.put( key,
			new FilterItem( key, val, Operator.EQUAL,
			new PropertyMap( key, val ) ) );
	}

    /**
     * Comparisons on columns with a filter name become request filters;
     * other comparisons are passed to the base class.
     */
    @Override
    public void addComparison( Operator op, FilterEntry filterLeft, FilterEntry filterRight )
    {
		// Filters are keyed by the lowercased column name, so a later comparison on the same
		// column replaces an earlier one.
		String fieldname = filterLeft.columnName.toLowerCase();
		String filtername = filterLeft.getProperties().get(
			"other:filtername" );
		
		if ( !StringUtils.isNullOrEmpty( filtername ) )
		{	
			if (StringUtils.equalsIgnoreCase(filterLeft.properties.get(
				"other:usebeforeafterfilter" ), "true"))
			{
				// Greater-than maps to "after" and less-than to "before", with the right side's
				// column name as the value. Other operators on such a column add nothing and are
				// not passed to the base class.
				if ( op == Operator.BIGGER )
				{
					filters.put( fieldname,
						new FilterItem( "after",
						filterRight.columnName,
						op, filterLeft.properties ) );
				}
				else if ( op == Operator.SMALLER )
				{
					filters.put( fieldname,
						new FilterItem( "before",
						filterRight.columnName,
						op, filterLeft.properties ) );
				}
			}
			else if (StringUtils.equalsIgnoreCase(filterLeft.properties.get(
				"other:usebeforeaftermodifiedfilter" ), "true"))
			{
				if ( op == Operator.BIGGER )
				{
					filters.put( fieldname,
						new FilterItem( "modified_after",
						filterRight.columnName,
						op, filterLeft.properties ) );
				}
				else if ( op == Operator.SMALLER )
				{
					filters.put( fieldname,
						new FilterItem( "modified_before",
						filterRight.columnName,
						op, filterLeft.properties ) );
				}
				
			}
			else
			{
				// For IN the right side's values are joined with commas, so 1, 2 and 3 become
				// "1,2,3". Other operators add nothing.
				if (op == Operator.IN)
				{
					filters.put( fieldname, new FilterItem(
						filtername, StringUtils.join( ",", 
						filterRight.getValues()), 
						op, filterLeft.properties ) );
				}
			}
		}
		else {
			super.addComparison(op, filterLeft, filterRight);
		}
    }

	@Override
	public boolean addOrderBy( Sort o )
	{
		PropertyMap properties;
		try {
			// Sorting across several tables is not handled here; false leaves the sort to the
			// caller.
			if (((Table) table).getTables().size() > 1)
				return false;
			
			properties = columnMetadata
				.getProperties( o.getColumn() );
			
			if (!StringUtils.toBoolean( properties
				.get( "other:orderby" ), false ))
				return false;
			
			// Unless only the direction is pushed, order_by gets the column's orderbyname, or its
			// internalname when that is empty.
			if ( !StringUtils.toBoolean( properties
				.get( "other:orderbydirectiononly" ), false ) )
			{
				this.addFilter( "order_by",
					StringUtils.firstNonEmpty(
					properties.get( "other:orderbyname" ),
					properties.get( "other:internalname" )) );
			}
			
			// Each call overwrites the single order and order_by entries, so only the last sorted
			// column is kept.
			this.addFilter( "order", ( o.getDirection() == SortDirection.Asc ) ?
				"ASC" : "DESC" );
			
			return true;
		}
		catch ( ServiceException exception ) 
		{
			// A metadata lookup failure also reports the sort as not handled.
			return false;
		}
	}
	
    /**
     * Records the statement as a where clause and reports it as not handled.
     */
    @Override
    protected boolean addClause(Statement statement, boolean prepared) throws ServiceException 
    {
		clauses.add(new Clause(statement.getText(), ClauseType.Where));
		// The statement is recorded as a where clause but still reported as not handled.
		return false;
    }

    @Override
    public boolean addCondition( Operator comp, FilterEntry filterEntry, FilterEntry data, boolean hashQuery) throws ServiceException 
    {
        String value = data.columnName;
		boolean added = false;

		String filtername;
		PropertyMap properties;
		
		properties = filterEntry.getProperties();
		
        if (!StringUtils.isNullOrEmpty( properties.get( 
			"other:filtername" ) ))
        {
			filtername = properties
				.get( "other:filtername" );
			
			// With a filter name, an EQUAL entry under that name is stored whatever the operator,
			// before the filterable check below.
			filters.put( filtername, new FilterItem( 
				filtername, value, Operator.EQUAL, 
				new PropertyMap(filtername, value) ) );
		} 
		else 
		{
			filtername = filterEntry.columnName.toLowerCase();
		}
		
		// The condition counts as added when the column is filterable and its supported operators
		// include comp. For a DELETE it also counts when the column is marked filterabledelete,
		// which puts an EQUAL entry into dataFilters.
		if ( StringUtils.toBoolean( filterEntry.properties.get(
			"other:filterable" ), false )
			&& OperatorUtils.isSupported(
				filterEntry.properties.get( 
				"other:supportedoperators" ), comp ) )
		{
			added = true;
		}
		else if (this.commandType == CommandType.DELETE &&
			StringUtils.toBoolean( properties
			.get( "other:filterabledelete" ), false ))
		{
			this.dataFilters.put( filtername, new FilterItem(
				filtername, value, Operator.EQUAL,
				new PropertyMap(filtername, value) ) );
			added = true;
		}
		if (added)
		{
			actsAsKey = properties.isKey() ||
				StringUtils.toBoolean( properties
				.get( "other:actsaskey" ), false );
		}
		
        // The base class is always called, whether or not a filter was added here.
        return super.addCondition(
			comp, filterEntry, data, hashQuery );
    }
}
