package RenleNor;

import java.util.Enumeration;

public class KeywordParserFactory
{
    /**
     * Picks a parser for the keyword, stores it on the keyword and registers it with an enclosing
     * container parser. Throws KeywordParseException when the keyword is unsupported or matches
     * nothing.
     */
    public static KeywordParser parse(Keyword keyword) throws KeywordParseException
    {
    	KeywordParser parser = null;
        String name = keyword.getLocalName();

        // A keyword that already has a parser yields null rather than that parser, so callers must
        // handle null. This also keeps it from being added to its parent container twice.
        if (keyword.parser != null)
            return null;

        //see if this keyword is supported
        if (KeywordSupport.isSupported(keyword.getName()))
        {
            // The checks run in order and the first match wins. Registry definitions are consulted
            // only after every built-in match fails, so a built-in name always shadows a defined
            // keyword of the same name.
            if (jtc.KEYWORD.matches(name))
                parser = new jtc(keyword);
            else if (pvc.KEYWORD.matches(name))
                parser = new pvc(keyword);
            else if (qvc.KEYWORD.matches(name))
                parser = new qvc(keyword);
            else if (rvc.KEYWORD.matches(name))
                parser = new rvc(keyword);
            else if (OpKeywordParser.KEYWORD.matches(name))
                parser = new OpKeywordParser(keyword);
            else if (wrc.KEYWORD.matches(name))
                parser = new wrc(keyword);
            else if (osc.KEYWORD.matches(name))
                parser = new osc(keyword);
            else if (xsc.KEYWORD.matches(name))
                parser = new xsc(keyword);
            else if (euc.KEYWORD.matches(name))
                parser = new euc(keyword);
            else if (zvc.KEYWORD.matches(name))
                parser = new zvc(keyword);
            else if (ivc.KEYWORD.matches(name))
                parser = new ivc(keyword);
            else if (gtc.KEYWORD.matches(name))
                parser = new gtc(keyword);
            else if (htc.KEYWORD.matches(name))
                parser = new htc(keyword);
            else if (kuc.KEYWORD.matches(name))
                parser = new kuc(keyword);
            else if (rrc.KEYWORD.matches(name))
                parser = new rrc(keyword);
            else if (ovc.KEYWORD.matches(name))
                parser = new ovc(keyword);
            else if (urc.KEYWORD.matches(name))
                parser = new urc(keyword);
            else if (fvc.KEYWORD.matches(name))
                parser = new fvc(keyword);
            else if (lsc.KEYWORD.matches(name))
                parser = new lsc(keyword);
            else if (psc.KEYWORD.matches(name))
                parser = new psc(keyword);
            else if (qsc.KEYWORD.matches(name))
                parser = new qsc(keyword);
            else if (quc.KEYWORD.matches(name))
                parser = new quc(keyword);
            else if (puc.KEYWORD.matches(name))
                parser = new puc(keyword);
            else if (etc.KEYWORD.matches(name))
                parser = new etc(keyword);
            else if (vvc.KEYWORD.matches(name))
                parser = new vvc(keyword);
            else if (wsc.KEYWORD.matches(name))
                parser = new wsc(keyword);
            else if (wvc.KEYWORD.matches(name))
                parser = new wvc(keyword);
            else if (yuc.KEYWORD.matches(name))
                parser = new yuc(keyword);
            else if (vrc.KEYWORD.matches(name))
                parser = new vrc(keyword);
            else if (hrc.KEYWORD.matches(name))
                parser = new hrc(keyword);
            else if (avc.KEYWORD.matches(name))
            {
                //a parameter starting with "op" makes this an op keyword
                //check parms
            	boolean isOp = false;
                Enumeration parms = keyword.params.elements();
                // Stops at the first parameter whose name starts with "op" in any case, e.g.
                // "Operation" or "OP". With no parameters the keyword is not an op.
                while (parms.hasMoreElements() && !isOp)
                {
                	KeywordParam parm = (KeywordParam) parms
                            .nextElement();
                    if (parm.getName().toLowerCase().startsWith("op"))
                        isOp = true;
                }

                if (isOp)
                {
                	OpKeywordParser opParser = new OpKeywordParser(keyword);
                    // Uses the op parser for a name that matched avc.KEYWORD rather than
                    // OpKeywordParser.KEYWORD.
                    opParser.setOpParam(true);
                    parser = opParser;
                }
                else
                    parser = new avc(keyword);
            }
            else if (luc.KEYWORD.matches(name))
                parser = new luc(keyword);
            else if (esc.KEYWORD.matches(name))
                parser = new esc(keyword);
            else if (ksc.KEYWORD.matches(name))
                parser = new ksc(keyword);
            else if (lvc.KEYWORD.matches(name))
                parser = new lvc(keyword);
           else if (ftc.KEYWORD.matches(name))
               parser = new ftc(keyword);
           else if (awc.KEYWORD.matches(name))
               parser = new awc(keyword);
           else if (KeywordRegistry.getDefinitions().containsKey(name))
            	parser = new DefinedKeywordParser(keyword);
            else
            {
                // Reached only when the full name passed isSupported but the local name matched no
                // parser.
                throw new KeywordParseException("rsb:parse", "Could not recognize the keyword '" + name
                        + "'. Please verify the keyword name.", keyword);
            }
            // Set before registering with the parent, so the container sees the child's parser and
            // the guard above catches a repeat call.
            keyword.parser = parser;

            // Could be nested - register with the enclosing container parser
            if (keyword.getParent() != null && keyword.getParent().parser instanceof ContainerKeywordParser)
                ((ContainerKeywordParser) keyword.getParent().parser).addChild(keyword);

            return parser;
        }
        else
            throw new KeywordParseException("rsb:parse", "Could not recognize the keyword '" + keyword.getName()
                    + "'. Please verify the keyword name.", keyword);
    }
}
