/*
 * Rewrites filter conditions so that their columns refer to the given Scope's table. As a Visitor,
 * accept reports whether a condition touches any of the scope's columns. visit replaces each
 * matching atomic condition with a column expression that is resolved to the column's origin and
 * carries a suitable scope. accept looks only at the direct children of a composite, while visit
 * recurses through nested composites. Any other kind of condition is left unchanged.
 */
package RenleNor;

/**
 * Qualifies criteria expressions with a scope.
 */
final class CriteriaRewriter implements Visitor
{
    /**
     * The scope whose columns are matched.
     */
    private final Scope context;

    /**
     * Creates a new criteria qualifier.
     * 
     * @param context
     *            The scope in which criteria are evaluated, must not be
     *            <code>null</code>.
     */
    public CriteriaRewriter( final Scope context )
    {
        super ();
        this.context = context;
    }

    @Override
    public boolean accept( final Condition target, final Condition source )
    {
        if ( target instanceof AtomCondition )
        {
            return matches( target );
        }

        if ( target instanceof CompositeCondition )
        {
            final Condition[] conditions = ( (CompositeCondition) target ).getConditions();
            // A composite is accepted when any direct child is a matching atom. A nested composite
            // child never counts, since matches rejects anything that is not an atom.
            for ( int i = 0; i < conditions.length; ++i )
            {
                if ( matches( conditions[i] ) )
                {
                    return true;
                }
            }

            return false;
        }

        // other conditions are currently not supported
        return false;
    }

    @Override
    public Condition visit( Condition target, final Condition source )
    {
        if ( target instanceof AtomCondition )
        {
            return rewrite( (AtomCondition) target, source );
        }

        if ( target instanceof CompositeCondition )
        {
            final Condition[] conditions = ( (CompositeCondition) target ).getConditions();
            for ( int i = 0; i < conditions.length; ++i )
            {
                // Each rewritten child is stored back into the array returned by getConditions,
                // and the same target object is returned.
                conditions[i] = visit( conditions[i], source );
            }

            return target;
        }

        // other conditions are currently not supported
        return target;
    }

    /**
     * Checks whether the specified criteria correspond with this context's
     * tables and columns.
     * 
     * @param criteria
     *            The criteria to check for correspondence, must not be
     *            <code>null</code>.
     * @return <code>true</code> if the column of the criteria
     *         corresponds with any of this context's columns, <code>false</code>
     *         otherwise.
     */
    private boolean matches( final Condition criteria )
    {
        if ( !( criteria instanceof AtomCondition ) )
        {
            return false;
        }

        final AtomCondition condition = (AtomCondition) criteria;

        // Scope names are compared only when the condition has a scope and this context has a
        // name. For example, scope "a" against context name "B" fails even if the column exists.
        if ( condition.getScope() != null )
        {
            if ( !StringUtils.isEmpty( context.getName() ) )
            {
                if ( !StringUtils.equalsIgnoreCase( condition.getScope().getName(),
                        context.getName() ) )
                {
                    return false;
                }
            }
        }

        // Column names match in any case, and the first match is enough.
        for ( final Field field : context.getTable().getColumns() )
        {
            if ( StringUtils.equalsIgnoreCase( condition.getColumnName(),
                    field.getName() ) )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Constrains the specified condition with this context.
     * 
     * @param criteria
     *            The criteria which needs to be constrained with its scope,
     *            must not be <code>null</code>.
     * @param filter
     *            The criteria which defines additional constraints, may be
     *            <code>null</code>.
     * @return The merged criteria, never <code>null</code>.
     */
    private Condition rewrite( final AtomCondition criteria, final Condition filter )
    {
        /*
         * Find the column within the context.
         */
        Field column = null;

        final Table table = context.getTable();
        for ( final Field target : table.getColumns() )
        {
            if ( StringUtils.equalsIgnoreCase( criteria.getColumnName(),
                    target.getName() ) )
            {
                column = target;
                break;
            }
        }

        // A column not found in the table leaves the condition unchanged.
        if ( null == column )
        {
            return criteria;
        }

        /*
         * Resolve the column to its origin.
         */
        final Field name = (Field) Rewriter.resolve( column, null, new Resolver( context ) );

        /*
         * Joined or nested tables keep the column's own scope; otherwise the
         * table's scope is used with the name of the criteria's scope.
         */
        Scope scope = null;

        // With no joins, no nesting and no scope on the criteria, scope stays null.
        if ( ( table.getJoins().size() > 0 ) || table.isNested() )
        {
            scope = column.getScope();
        }
        else if ( criteria.getScope() != null )
        {
            final Scope scope1 = table.getScope();
            // The new scope keeps the server, catalog and schema of the table's scope and takes
            // only its name from the criteria's scope.
            scope = Scope.builder( scope1.getServer(),
                    scope1.getCatalog(),
                    scope1.getSchema() ).name( criteria.getScope()
                    .getName() ).build();
        }

        // The criteria's alias is kept only when no filter condition is given.
        final String alias = ( null == filter ) ? criteria.getAlias() : null;

        /*
         * Construct the column expression.
         */
        return new ColumnBuilder().column( name ).scope(
                scope ).alias( alias ).build();
    }
}
