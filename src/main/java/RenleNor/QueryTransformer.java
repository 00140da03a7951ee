/*
 * Base of a chain of query transformers. transform walks the query's table tree and calls
 * visitLeaf on each leaf, then passes the same query to the parent. The transformers therefore run
 * from this one out to the root, and the root's result is returned. Subclasses override visitLeaf,
 * which does nothing by default. A logger or prefix set on any link is pushed to every ancestor.
 */
package RenleNor;

/**
 * Transforms query objects.
 */
public abstract class QueryTransformer
{
    /**
     * The query transformer to which transformation requests are forwarded.
     */
    protected final QueryTransformer parent;

    /**
     * The logger to use for debugging.
     */
    protected Logger logger;

    /**
     * The prefix to tag messages with that are logged.
     */
    protected String logPrefix;

    /**
     * Creates a new transformer with the specified parent. All transformation
     * requests are forwarded to the parent once the current transformer has
     * processed the transform request.
     * 
     * @param parent
     *            The parent to which the transformation request is forwarded,
     *            may be <code>null</code>.
     */
    protected QueryTransformer( final QueryTransformer parent )
    {
        super ();
        this.parent = parent;
    }

    /**
     * Transforms the specified query.
     * 
     * @param query
     *            The query which should be transformed, must not be
     *            <code>null</code>.
     * @return The transformed query.
     */
    public Query transform( final Query query )
    {
        final Table table = query.getTable();

        if ( table != null )
        {
            // A failure while visiting is logged at level 2 only when a logger is set, and the
            // query still goes on to the parent.
            try
            {
                this.visitNode( table );
            }
            catch ( final Exception t )
            {
                if ( this.logger != null )
                {
                    if ( this.logger.isEnabled( 2 ) )
                    {
                        this.logger.log( 2, this.logPrefix, StringUtils.formatException( t ) );
                    }
                }
            }
        }

        /*
         * Forward the transformation request to the parent so that multiple
         * transformers can be applied, if necessary.
         */
        if ( this.parent != null )
        {
            // The parent's result is returned. For a transformer A whose parent is B, A.transform
            // visits with A and then returns B.transform(query).
            return this.parent.transform( query );
        }

        return query;
    }

    /**
     * Visits the specified table and traverses child nodes, if the table is
     * composite.
     * 
     * @param table
     *            The table which should be visited, must not be
     *            <code>null</code>.
     * @throws Exception
     *             If the method cannot visit the table.
     */
    protected void visitNode( final Table table ) throws Exception
    {
        if ( table instanceof CompositeTable )
        {
            // The left subtree is visited fully before the right, so leaves are seen left to
            // right. Tables that are neither composite nor leaf are skipped.
            this.visitNode( ( (CompositeTable) table ).getLeft() );
            this.visitNode( ( (CompositeTable) table ).getRight() );
        }
        else if ( table instanceof LeafTable )
        {
            this.visitLeaf( (LeafTable) table );
        }
    }

    /**
     * Visits a leaf node in a table reference. This method should be
     * implemented to transform specified tables.
     * 
     * @param table
     *            The leaf table which should be transformed, must not be
     *            <code>null</code>.
     * @throws Exception
     *             If the table cannot be transformed.
     */
    protected void visitLeaf( final LeafTable table ) throws Exception
    {
    }

    /**
     * Sets the logger.
     * 
     * @param logger
     *            The logger to use, may be <code>null</code>.
     */
    public void setLogger( final Logger logger )
    {
        this.logger = logger;

        // Passed up the parent chain so that every ancestor logs to the same place.
        if ( this.parent != null )
        {
            this.parent.setLogger( logger );
        }
    }

    /**
     * Sets the prefix for log messages.
     * 
     * @param prefix
     *            The prefix, may be <code>null</code>.
     */
    public void setLogPrefix( final String prefix )
    {
        this.logPrefix = prefix;

        if ( this.parent != null )
        {
            this.parent.setLogPrefix( prefix );
        }
    }
}
