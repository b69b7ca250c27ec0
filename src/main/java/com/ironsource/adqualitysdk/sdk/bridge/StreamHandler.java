/*
 * Turns script source into a syntax tree in two passes: tokenize splits the text into NUMBER,
 * WORD, STRING and SYMBOL tokens closed by one END token, then recursive-descent methods consume
 * that list through the shared tokens and pos fields. statement dispatches on keywords, expression
 * handles assignment, binary climbs the LEVELS precedence table, unary handles negation, literal
 * minus and postfix chains, and primary reads literals, groups, object literals, names and calls.
 * Every node gets a SourcePosition from the parser's name and its token's line, which may be null.
 * Parse state lives in the instance, so one handler runs one parse at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parser of the script language: a function {@code function (a, b) { ... }} whose body uses
 * var, if/else, while, for, try/catch, break, continue, return and the expression nodes. A syntax
 * error is reported through logWarning and the parse gives null.
 */
public final class StreamHandler {
    public interface ListCallback {
        Object apply(List results);
    }

    /**
     * Order matters because the first prefix match wins: each two-character symbol precedes its
     * one-character start, so putting "<" before "<=" would split "<=" into "<" and "=". A
     * character with no entry, such as a lone "&" or "|", fails as unexpected.
     */
    private static final List<String> SYMBOLS = Arrays.asList("&&", "==", "!=", "<=", ">=", "++", "--",
            "<", ">", "+", "-", "*", "/", "%", "=", "!", ".", ",", ";", ":", "(", ")", "{", "}", "[", "]");

    /**
     * Label for every SourcePosition built and for warnings from logWarning.
     */
    private final String name;
    /**
     * Tokens of the current parse, always ending in one END token; pos indexes the next unread
     * token.
     */
    private List<ScriptToken> tokens;
    private int pos;

    StreamHandler(String name) {
        this.name = name;
    }

    /**
     * Resets tokens and pos, so a handler can be reused for another source after a parse finishes.
     */
    ScriptFunction parseFunction(String source) {
        try {
            tokens = tokenize(source);
            pos = 0;
            ScriptFunction function = function();
            // Rejects anything after the function's closing brace, so "function(){} x" fails here.
            expect(null);
            return function;
        } catch (RuntimeException e) {
            logWarning(String.valueOf(e.getMessage()));
            return null;
        }
    }

    // Parses the given tokens as one whole expression.
    ChainNode redirectCall(List<ScriptToken> results) {
        // A separate handler leaves this parser's tokens and pos untouched, so this can run in the
        // middle of another parse.
        StreamHandler inner = new StreamHandler(name);
        inner.tokens = new ArrayList<>(results);
        // The copy gets its own END token, on the first token's line or 0 for an empty list,
        // because every parse method relies on END to stop; an empty list then fails in primary.
        inner.tokens.add(new ScriptToken(ScriptToken.END, "", results.isEmpty() ? 0 : results.get(0).line));
        ChainNode node = inner.expression();
        // Tokens left after one expression fail, e.g. "a b" fails at b; unlike parseFunction,
        // errors propagate to the caller.
        inner.expect(null);
        return node;
    }

    void logWarning(String message) {
        DebugLog.error(name, message, null);
    }

    private static List<ScriptToken> tokenize(String source) {
        List<ScriptToken> out = new ArrayList<>();
        // Lines count from 1 and only a raw '\n' advances them, so a newline inside a string
        // literal is not counted.
        int line = 1;
        int i = 0;
        while (i < source.length()) {
            char c = source.charAt(i);
            int start = i;
            if (c == '\n') {
                line++;
                i++;
            } else if (Character.isWhitespace(c)) {
                i++;
            } else if (source.startsWith("//", i)) {
                while (i < source.length() && source.charAt(i) != '\n') {
                    i++;
                }
            } else if (Character.isDigit(c)) {
                // Digits and dots are gathered without checking, so "1.2.3" is one NUMBER token
                // that number() later rejects; a number cannot start with a dot.
                while (i < source.length() && (Character.isDigit(source.charAt(i)) || source.charAt(i) == '.')) {
                    i++;
                }
                out.add(new ScriptToken(ScriptToken.NUMBER, source.substring(start, i), line));
            } else if (Character.isJavaIdentifierStart(c)) {
                while (i < source.length() && Character.isJavaIdentifierPart(source.charAt(i))) {
                    i++;
                }
                out.add(new ScriptToken(ScriptToken.WORD, source.substring(start, i), line));
            } else if (c == '"' || c == '\'') {
                StringBuilder sb = new StringBuilder();
                // Reads up to the next quote of the same kind; a backslash takes the next
                // character literally except n and t, so "a\"b" gives a"b. A backslash as the last
                // character is kept as is.
                for (i++; i < source.length() && source.charAt(i) != c; i++) {
                    char d = source.charAt(i);
                    if (d == '\\' && i + 1 < source.length()) {
                        d = source.charAt(++i);
                        d = d == 'n' ? '\n' : d == 't' ? '\t' : d;
                    }
                    sb.append(d);
                }
                // Reaching the end means no closing quote was found; otherwise i++ steps past that
                // quote.
                if (i++ >= source.length()) {
                    throw error(line, "unterminated string");
                }
                out.add(new ScriptToken(ScriptToken.STRING, sb.toString(), line));
            } else {
                String symbol = null;
                // The first entry of SYMBOLS that matches at i is taken.
                for (String candidate : SYMBOLS) {
                    if (source.startsWith(candidate, i)) {
                        symbol = candidate;
                        break;
                    }
                }
                if (symbol == null) {
                    throw error(line, "unexpected character " + c);
                }
                i += symbol.length();
                out.add(new ScriptToken(ScriptToken.SYMBOL, symbol, line));
            }
        }
        // Exactly one END token closes the list, so peek and next never index past it.
        out.add(new ScriptToken(ScriptToken.END, "", line));
        return out;
    }

    /**
     * Returned rather than thrown so callers can write "throw error(...)".
     */
    private static RuntimeException error(int line, String message) {
        return new IllegalArgumentException("line " + line + ": " + message);
    }

    private ScriptToken peek() {
        return tokens.get(pos);
    }

    private ScriptToken next() {
        ScriptToken token = tokens.get(pos);
        // Stays on END instead of advancing, so reads past the end keep returning END.
        if (token.kind != ScriptToken.END) {
            pos++;
        }
        return token;
    }

    /**
     * Consumes the token only on a match, leaving pos in place for the next alternative.
     */
    private boolean accept(String symbol) {
        if (peek().is(symbol)) {
            pos++;
            return true;
        }
        return false;
    }

    // Null expects the end of the script.
    private ScriptToken expect(String symbol) {
        ScriptToken token = next();
        // With null, anything but END fails; otherwise the token must match the symbol. The token
        // is consumed even when it fails.
        if (symbol == null ? token.kind != ScriptToken.END : !token.is(symbol)) {
            throw error(token.line, "unexpected " + token + (symbol == null ? "" : ", expected " + symbol));
        }
        return token;
    }

    private String word() {
        ScriptToken token = next();
        // Only the kind is checked, so a keyword such as if is also accepted as a name.
        if (token.kind != ScriptToken.WORD) {
            throw error(token.line, "unexpected " + token + ", expected a name");
        }
        return token.text;
    }

    /**
     * Null whenever SourcePosition.create returns null, and nodes receive that null.
     */
    private SourcePosition at(ScriptToken token) {
        return SourcePosition.create(name, token.line);
    }

    // function ( names ) { statements }
    private ScriptFunction function() {
        expect("function");
        expect("(");
        List<String> params = new ArrayList<>();
        // The first name takes no comma and each later one exactly one, so (a, b) gives [a, b]
        // while (,a) and (a,) fail.
        while (!accept(")")) {
            if (!params.isEmpty()) {
                expect(",");
            }
            params.add(word());
        }
        expect("{");
        // The body ends at its matching }; any tokens after it are left to the caller.
        return new ScriptFunction(params, block());
    }

    // The rest of a block whose { has been read.
    private BlockStatement block() {
        List<Statement> statements = new ArrayList<>();
        // Reaching END before } fails inside statement, since primary rejects END.
        while (!accept("}")) {
            statements.add(statement());
        }
        return new BlockStatement(statements);
    }

    private Statement statement() {
        // Kept for error lines, because accept consumes the keyword.
        ScriptToken token = peek();
        if (accept("{")) {
            return block();
        } else if (accept("var")) {
            List<ChainNode> declared = new ArrayList<>();
            do {
                ChainNode node = expression();
                if (!(node instanceof VariableRef) && !(node instanceof AssignExpr)) {
                    throw error(token.line, "var needs a name");
                }
                declared.add(node);
            } while (accept(","));
            expect(";");
            return new VarStatement(declared);
        } else if (accept("if")) {
            ChainNode condition = condition();
            Statement then = statement();
            // An else goes to the nearest if, because the inner if's statement call takes it
            // first.
            return new IfStatement(condition, then, accept("else") ? statement() : null);
        } else if (accept("while")) {
            ChainNode condition = condition();
            return new WhileStatement(condition, statement());
        } else if (accept("for")) {
            expect("(");
            ChainNode init = peek().is(";") ? null : expression();
            expect(";");
            ChainNode condition = expression();
            expect(";");
            ChainNode update = peek().is(")") ? null : expression();
            expect(")");
            return new ForStatement(init, condition, update, statement());
        } else if (accept("try")) {
            // Both the try and the catch body must be braced blocks, and catch must follow
            // directly.
            expect("{");
            BlockStatement body = block();
            expect("catch");
            expect("(");
            // The catch variable's tokens are gathered raw up to ) or END and passed to
            // ListResultHandler, whose result must be a VariableRef.
            List<ScriptToken> variable = new ArrayList<>();
            while (!peek().is(")") && peek().kind != ScriptToken.END) {
                variable.add(next());
            }
            expect(")");
            Object error = new ListResultHandler(this).apply(variable);
            if (!(error instanceof VariableRef)) {
                throw error(token.line, "catch needs a name");
            }
            expect("{");
            return new TryStatement(body, block(), (VariableRef) error);
        } else if (accept("break")) {
            expect(";");
            return new BreakStatement();
        } else if (accept("continue")) {
            expect(";");
            return new ContinueStatement();
        } else if (accept("return")) {
            // A bare return; gives a null value node.
            ChainNode value = peek().is(";") ? null : expression();
            expect(";");
            return new ReturnStatement(value);
        }
        // Anything else is an expression statement and must end with ;.
        ChainNode value = expression();
        expect(";");
        return new ExpressionStatement(value);
    }

    /**
     * Parenthesized condition shared by if and while.
     */
    private ChainNode condition() {
        expect("(");
        ChainNode condition = expression();
        expect(")");
        return condition;
    }

    private ChainNode expression() {
        ChainNode left = binary(0);
        ScriptToken token = peek();
        // Assignment is right-associative, since the right side recurses into expression: a = b =
        // 1 parses as a = (b = 1). Only a bare name can be assigned, so a.b = 1 fails.
        if (accept("=")) {
            if (!(left instanceof VariableRef)) {
                throw error(token.line, "cannot assign to " + left);
            }
            return new AssignExpr((VariableRef) left, expression(), at(token));
        }
        return left;
    }

    /**
     * Precedence levels, lowest first; operators within a level are left-associative, so 1 - 2 - 3
     * groups as (1 - 2) - 3 and 1 + 2 * 3 as 1 + (2 * 3). There is no || level.
     */
    private static final String[][] LEVELS = {{"&&"}, {"==", "!="}, {"<", ">", "<=", ">="}, {"+", "-"}, {"*", "/", "%"}};

    private ChainNode binary(int level) {
        // At LEVELS.length, the index just past the table, parsing falls through to unary.
        if (level == LEVELS.length) {
            return unary();
        }
        ChainNode left = binary(level + 1);
        while (true) {
            ScriptToken token = peek();
            // Only SYMBOL tokens count, so a string literal "+" is never taken as an operator.
            if (token.kind != ScriptToken.SYMBOL || !Arrays.asList(LEVELS[level]).contains(token.text)) {
                return left;
            }
            next();
            left = operator(token, left, binary(level + 1));
        }
    }

    private ChainNode operator(ScriptToken token, ChainNode left, ChainNode right) {
        SourcePosition at = at(token);
        switch (token.text) {
            case "&&": return new AndExpr(left, right, at);
            case "==": return new EqualsExpr(left, right, at);
            case "!=": return new NotEqualsExpr(left, right, at);
            case "<": return new LessThanExpr(left, right, at);
            case ">": return new GreaterThanExpr(left, right, at);
            case "<=": return new LessOrEqualExpr(left, right, at);
            case ">=": return new GreaterOrEqualExpr(left, right, at);
            case "+": return new AdditionExpression(left, right, at);
            case "-": return new SubtractOperation(left, right, at);
            case "*": return new MultiplyOperation(left, right, at);
            case "/": return new DivideExpr(left, right, at);
            // Any other text lands here as %, which holds because binary only passes operators
            // from LEVELS.
            default: return new ModuloExpression(left, right, at);
        }
    }

    private ChainNode unary() {
        ScriptToken token = peek();
        // ! applies to the next unary, so !!a nests two negations and !a.b negates a.b.
        if (accept("!")) {
            return new NegatedCondition(unary(), at(token));
        }
        // A minus joins a literal only when a NUMBER follows directly: -5 gives IntegerValue -5,
        // while -x fails in primary. The folded literal takes no postfix chain.
        if (token.is("-") && tokens.get(pos + 1).kind == ScriptToken.NUMBER) {
            next();
            return number(next(), "-");
        }
        ChainNode node = primary();
        // Member access, calls, indexing and ++/-- chain left to right, so a.b(1)[0] is an
        // IndexExpr over a CallExpression on a.
        while (true) {
            token = peek();
            if (accept(".")) {
                String member = word();
                // A member followed by ( is a call on the receiver; otherwise it is a field read.
                node = peek().is("(") ? new CallExpression(node, member, arguments(), at(token))
                        : new FieldExpression(node, member, at(token));
            } else if (accept("[")) {
                node = new IndexExpr(node, expression(), at(token));
                expect("]");
            } else if (token.is("++") || token.is("--")) {
                if (!(node instanceof VariableRef)) {
                    throw error(token.line, token + " needs a name");
                }
                next();
                node = token.is("++") ? new IncrementExpr((VariableRef) node, at(token))
                        : new DecrementExpr((VariableRef) node, at(token));
            } else {
                return node;
            }
        }
    }

    /**
     * Same comma rules as parameter lists, with full expressions as arguments.
     */
    private List<ChainNode> arguments() {
        expect("(");
        List<ChainNode> args = new ArrayList<>();
        while (!accept(")")) {
            if (!args.isEmpty()) {
                expect(",");
            }
            args.add(expression());
        }
        return args;
    }

    private ChainNode number(ScriptToken token, String sign) {
        // The sign is joined before parsing so the smallest int still fits: -2147483648 gives
        // IntegerValue, while unsigned 2147483648 gives LongValue.
        String text = sign + token.text;
        try {
            // Any dot makes a double; "1.2.3" and values beyond the long range raise
            // NumberFormatException, reported as a bad number.
            if (text.contains(".")) {
                return new DoubleValue(Double.valueOf(text), at(token));
            }
            long value = Long.parseLong(text);
            return value == (int) value ? new IntegerValue((int) value, at(token)) : new LongValue(value, at(token));
        } catch (NumberFormatException e) {
            throw error(token.line, "bad number " + text);
        }
    }

    private ChainNode primary() {
        ScriptToken token = next();
        if (token.kind == ScriptToken.NUMBER) {
            return number(token, "");
        } else if (token.kind == ScriptToken.STRING) {
            return new StringValue(token.text, at(token));
        } else if (token.is("(")) {
            // Parentheses stay in the tree as a WrappedExpr node.
            ChainNode inner = expression();
            expect(")");
            return new WrappedExpr(inner, at(token));
        } else if (token.is("{")) {
            // Keys may be names or strings; a repeated key keeps its first position but takes the
            // later value.
            Map<String, ChainNode> entries = new LinkedHashMap<>();
            while (!accept("}")) {
                if (!entries.isEmpty()) {
                    expect(",");
                }
                ScriptToken key = next();
                if (key.kind != ScriptToken.WORD && key.kind != ScriptToken.STRING) {
                    throw error(key.line, "unexpected " + key + ", expected a key");
                }
                expect(":");
                entries.put(key.text, expression());
            }
            return new ObjectExpression(entries, at(token));
        } else if (token.kind != ScriptToken.WORD) {
            throw error(token.line, "unexpected " + token);
        } else if (token.is("true") || token.is("false")) {
            return new BooleanValue(Boolean.valueOf(token.text), at(token));
        } else if (token.is("null")) {
            return NullValue.getInstance();
        } else if (token.is("function")) {
            // Steps back so function() reads the "function" keyword again; the parsed function
            // becomes a constant value.
            pos--;
            return new ConstantValue<ScriptFunction>(function(), at(token));
        } else if (peek().is("(")) {
            return new CallExpression(null, token.text, arguments(), at(token));
        }
        return new VariableRef(token.text, at(token));
    }
}
