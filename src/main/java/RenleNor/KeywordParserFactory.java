/*
 * Builds the parser object that will handle a Keyword. It picks the parser class by testing the
 * keyword's local name against each parser class's KEYWORD pattern in a fixed order, and falls
 * back to keywords defined in KeywordRegistry. A name that matches the exec pattern becomes an op
 * parser instead when one of its params is named with an "op" prefix. On success the parser is
 * stored on the keyword and, when the parent's parser is a container, the keyword is added to it
 * as a child. Unsupported or unmatched names raise KeywordParseException.
 */
package RenleNor;

import java.util.Enumeration;

public class KeywordParserFactory
{
    /**
     * The support check and its error message use the full getName(), while all pattern matching
     * and the unmatched-name error use getLocalName().
     */
    public static KeywordParser parse(Keyword keyword) throws KeywordParseException
    {
    	KeywordParser parser = null;
        String name = keyword.getLocalName();

        // A keyword that already has a parser returns null instead of throwing, so a second call
        // on the same keyword gives back nothing and callers must handle a null result.
        if (keyword.parser != null)
            return null;

        //see if this keyword is supported
        if (KeywordSupport.isSupported(keyword.getName()))
        {
            // The first pattern that matches wins, so if two patterns accept the same name, the
            // earlier branch decides the parser.
            if (SetKeywordParser.KEYWORD.matches(name))
                parser = new SetKeywordParser(keyword);
            else if (UnsetKeywordParser.KEYWORD.matches(name))
                parser = new UnsetKeywordParser(keyword);
            else if (IfKeywordParser.KEYWORD.matches(name))
                parser = new IfKeywordParser(keyword);
            else if (ElseKeywordParser.KEYWORD.matches(name))
                parser = new ElseKeywordParser(keyword);
            else if (OpKeywordParser.KEYWORD.matches(name))
                parser = new OpKeywordParser(keyword);
            else if (EachKeywordParser.KEYWORD.matches(name))
                parser = new EachKeywordParser(keyword);
            else if (WhileKeywordParser.KEYWORD.matches(name))
                parser = new WhileKeywordParser(keyword);
            else if (BreakKeywordParser.KEYWORD.matches(name))
                parser = new BreakKeywordParser(keyword);
            else if (ContinueKeywordParser.KEYWORD.matches(name))
                parser = new ContinueKeywordParser(keyword);
            else if (TryKeywordParser.KEYWORD.matches(name))
                parser = new TryKeywordParser(keyword);
            else if (CatchKeywordParser.KEYWORD.matches(name))
                parser = new CatchKeywordParser(keyword);
            else if (ThrowKeywordParser.KEYWORD.matches(name))
                parser = new ThrowKeywordParser(keyword);
            else if (SelectKeywordParser.KEYWORD.matches(name))
                parser = new SelectKeywordParser(keyword);
            else if (CaseKeywordParser.KEYWORD.matches(name))
                parser = new CaseKeywordParser(keyword);
            else if (DefaultKeywordParser.KEYWORD.matches(name))
                parser = new DefaultKeywordParser(keyword);
            else if (IncludeKeywordParser.KEYWORD.matches(name))
                parser = new IncludeKeywordParser(keyword);
            else if (PushKeywordParser.KEYWORD.matches(name))
                parser = new PushKeywordParser(keyword);
            else if (PopKeywordParser.KEYWORD.matches(name))
                parser = new PopKeywordParser(keyword);
            else if (FirstKeywordParser.KEYWORD.matches(name))
                parser = new FirstKeywordParser(keyword);
            else if (LastKeywordParser.KEYWORD.matches(name))
                parser = new LastKeywordParser(keyword);
            else if (MapKeywordParser.KEYWORD.matches(name))
                parser = new MapKeywordParser(keyword);
            else if (EqualsKeywordParser.KEYWORD.matches(name))
                parser = new EqualsKeywordParser(keyword);
            else if (NotEqualsKeywordParser.KEYWORD.matches(name))
                parser = new NotEqualsKeywordParser(keyword);
            else if (ExistsKeywordParser.KEYWORD.matches(name))
                parser = new ExistsKeywordParser(keyword);
            else if (MatchKeywordParser.KEYWORD.matches(name))
                parser = new MatchKeywordParser(keyword);
            else if (CheckKeywordParser.KEYWORD.matches(name))
                parser = new CheckKeywordParser(keyword);
            else if (ReturnKeywordParser.KEYWORD.matches(name))
                parser = new ReturnKeywordParser(keyword);
            else if (InfoKeywordParser.KEYWORD.matches(name))
                parser = new InfoKeywordParser(keyword);
            else if (CallKeywordParser.KEYWORD.matches(name))
                parser = new CallKeywordParser(keyword);
            else if (ScriptKeywordParser.KEYWORD.matches(name))
                parser = new ScriptKeywordParser(keyword);
            else if (ExecKeywordParser.KEYWORD.matches(name))
            {
                //a parameter starting with "op" makes this an op keyword
                //check parms
            	boolean isOp = false;
                // Scans the params in enumeration order and stops at the first one whose name
                // qualifies, so later params are never looked at once isOp is set.
                Enumeration parms = keyword.params.elements();
                while (parms.hasMoreElements() && !isOp)
                {
                	KeywordParam parm = (KeywordParam) parms
                            .nextElement();
                    // The test ignores case and only looks at the prefix, so a param named
                    // "OpName" becomes "opname" and qualifies, as does "operation", while "myop"
                    // does not.
                    if (parm.getName().toLowerCase().startsWith("op"))
                        isOp = true;
                }

                // Only the exec branch checks params; every other branch decides on the name
                // alone.
                if (isOp)
                {
                	OpKeywordParser opParser = new OpKeywordParser(keyword);
                    // Uses the op parser for a name that matched ExecKeywordParser.KEYWORD rather
                    // than OpKeywordParser.KEYWORD.
                    opParser.setOpParam(true);
                    parser = opParser;
                }
                else
                    parser = new ExecKeywordParser(keyword);
            }
            else if (LogKeywordParser.KEYWORD.matches(name))
                parser = new LogKeywordParser(keyword);
            else if (CommentKeywordParser.KEYWORD.matches(name))
                parser = new CommentKeywordParser(keyword);
            else if (OutputKeywordParser.KEYWORD.matches(name))
                parser = new OutputKeywordParser(keyword);
            else if (InputKeywordParser.KEYWORD.matches(name))
                parser = new InputKeywordParser(keyword);
           else if (HeaderKeywordParser.KEYWORD.matches(name))
               parser = new HeaderKeywordParser(keyword);
           else if (SleepKeywordParser.KEYWORD.matches(name))
               parser = new SleepKeywordParser(keyword);
           else if (KeywordRegistry.getDefinitions().containsKey(name))
            	parser = new DefinedKeywordParser(keyword);
            else
            {
                // This is reached only when the name passed the support check but matched no
                // pattern and has no entry in the registry definitions.
                throw new KeywordParseException("rsb:parse", "Could not recognize the keyword '" + name
                        + "'. Please verify the keyword name.", keyword);
            }
            keyword.parser = parser;

            // Could be nested - register with the enclosing container parser
            if (keyword.getParent() != null && keyword.getParent().parser instanceof ContainerKeywordParser)
                ((ContainerKeywordParser) keyword.getParent().parser).addChild(keyword);

            // The caller gets the same parser instance that is now stored on the keyword.
            return parser;
        }
        else
            throw new KeywordParseException("rsb:parse", "Could not recognize the keyword '" + keyword.getName()
                    + "'. Please verify the keyword name.", keyword);
    }
}
