package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskManager {
    // Counters for the opaque branch conditions; branchKey stays odd and branchIndex even,
    // so the branches that throw are never taken.
    private static int branchIndex = 0;
    private static int branchKey = 1;
    private Scope currentSession;
    private DataProvider dataProvider;
    private FunctionDispatcher tracker;
    private List<Request> handlers;
    private LogSink dispatcher;
    private Context appContext;
    private BaseBridge config;

    public TaskManager(Context context, DataProvider dataProvider, LogSink dispatcher,
                       FunctionDispatcher tracker, BaseBridge config) {
        this.dataProvider = dataProvider;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
        this.config = config;
        this.appContext = context.getApplicationContext();
        this.handlers = new ArrayList<>();
    }

    public final void destroy() {
        for (Request handler : handlers) {
            branchIndex = (branchKey + 109) % 128;
            handler.close();
        }

        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public final void execute() {
                handlers.clear();
            }
        });
        int step = branchKey + 103;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private synchronized void setSession(Scope session) {
        if (session != null) {
            currentSession = session;
            branchIndex = (branchKey + 75) % 128;
        }
        int step = branchKey + 37;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private synchronized List<Request> copyHandlers() {
        int step = branchKey + 97;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            ((TaskManager) null).superHashCode();
        }
        if (handlers != null) {
            return new ArrayList<>(handlers);
        }
        List<Request> copy = new ArrayList<>();
        step = branchKey + 19;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            ((TaskManager) null).superHashCode();
        }
        return copy;
    }

    public final void initHandlers() {
        int step = branchKey + 113;
        branchIndex = step % 128;
        // Retrieve the current session
        Scope session = dataProvider.getSession();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (session != null) {
            step = branchIndex + 47;
            branchKey = step % 128;
            applySession(session);
            boolean blocked = config.isSecure();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (blocked) {
                SessionHelper.clear(session); // Clear the session if it is blocked
            }
        }

        dataProvider.getRouter().register(decodeText((KeyEvent.getMaxKeyCode() >> 16) + 12, "",
                (byte) (51 - ExpandableListView.getPackedPositionGroup(0L))).intern(), config);

        Iterator<String> iterator = dataProvider.getRuleMap().keySet().iterator();
        branchIndex = (branchKey + 37) % 128;
        while (iterator.hasNext()) {
            String key = iterator.next();
            RuleSet ruleSet = (RuleSet) dataProvider.getRuleMap().get(key);
            if (!ruleSet.isOptional()) {
                ClassHierarchy hierarchy = buildChain(ruleSet);
                addHandler(new Request(this, tracker, config, hierarchy, dataProvider.getRouter()));
            }
            branchKey = (branchIndex + 9) % 128;
        }

        // Register handlers based on the provided DataProvider and BaseBridge
        registerHandlers(dataProvider, config);
        branchIndex = (branchKey + 9) % 128;
    }

    private ClassHierarchy buildChain(RuleSet ruleSet) {
        branchKey = (branchIndex + 7) % 128;

        // If the input ruleSet is not null, proceed with building the hierarchy chain
        if (ruleSet != null) {
            RuleSet parentRuleSet = (RuleSet) dataProvider.getRuleMap().get(ruleSet.getParent());
            ClassHierarchy classHierarchy = new ClassHierarchy(ruleSet, buildChain(parentRuleSet));
            int step = branchIndex + 117;
            branchKey = step % 128;
            if (step % 2 == 0) {
                int quotient = 44 / 0;
            }
            return classHierarchy;
        }
        return null; // Return null if the input ruleSet is null
    }

    public final String getSource() {
        branchIndex = (branchKey + 13) % 128;
        String source = dataProvider.getSource();
        branchIndex = (branchKey + 35) % 128;
        return source;
    }

    public final String getCampaign() {
        branchIndex = (branchKey + 121) % 128;
        String campaign = dataProvider.getCampaign();
        branchIndex = (branchKey + 25) % 128;
        return campaign;
    }

    public final String getReferrer() {
        int step = branchKey + 75;
        branchIndex = step % 128;
        String referrer = dataProvider.getReferrer();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        branchIndex = (branchKey + 105) % 128;
        return referrer;
    }

    public final String getSdkVersion() {
        branchIndex = (branchKey + 35) % 128;
        String version = config.getSdkVersion();
        branchIndex = (branchKey + 67) % 128;
        return version;
    }

    public final String getMajorVersion() {
        int step = branchKey + 79;
        branchIndex = step % 128;
        String majorVersion = config.getMajorVersion();
        if (step % 2 != 0) {
            ((TaskManager) null).superHashCode();
        }
        return majorVersion;
    }

    public final String getRedirectUrl() {
        int step = branchKey + 69;
        branchIndex = step % 128;
        String sdkVersion = getSdkVersion();
        boolean empty = TextUtils.isEmpty(sdkVersion);
        if (step % 2 != 0) {
            ((TaskManager) null).superHashCode();
        }
        if (empty) {
            return null;
        }
        if (!decodeText(View.MeasureSpec.getSize(0) + 7, "",
                (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 52)).intern().equals(sdkVersion)
                && !decodeText((ViewConfiguration.getJumpTapTimeout() >> 16) + 8, "",
                (byte) (ExpandableListView.getPackedPositionGroup(0L) + 125)).intern().equals(sdkVersion)) {
            String redirectUrl = dataProvider.resolveReferrer(getSdkVersion());
            step = branchIndex + 103;
            branchKey = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return redirectUrl;
        }
        return null;
    }

    public final String getToken() {
        int step = branchIndex + 75;
        branchKey = step % 128;
        String token = dataProvider.getToken();
        if (step % 2 == 0) {
            ((TaskManager) null).superHashCode();
        }
        return token;
    }

    public final String getSecret() {
        branchKey = (branchIndex + 33) % 128;
        String secret = dataProvider.getSecret();
        branchIndex = (branchKey + 87) % 128;
        return secret;
    }

    public final void notifyHandlers(String name, List<Object> arguments) {
        int step = branchIndex + 81;
        branchKey = step % 128;
        // Get a copy of all handlers
        Iterator<Request> iterator = copyHandlers().iterator();
        if (step % 2 == 0) {
            int quotient = 23 / 0;
        }

        while (iterator.hasNext()) {
            step = branchIndex + 69;
            branchKey = step % 128;
            // Call the handle method for each handler with the provided name and arguments
            iterator.next().handle(name, arguments);
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        step = branchKey + 67;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 88 / 0;
        }
    }

    public final Context getContext() {
        int counter = branchKey;
        int step = counter + 65;
        branchIndex = step % 128;
        // Get the application context
        Context context = appContext;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        step = counter + 83;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    private void addHandler(Request request) {
        branchIndex = (branchKey + 21) % 128;
        handlers.add(request);
        int step = branchIndex + 43;
        branchKey = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void applySession(Scope session) {
        int step = branchIndex + 53;
        branchKey = step % 128;
        setSession(session);
        if (step % 2 == 0) {
            int quotient = 80 / 0;
        }
        step = branchKey + 63;
        branchIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 26 / 0;
        }
    }

    protected final synchronized Scope getSession() {
        branchIndex = (branchKey + 5) % 128;
        Scope session = currentSession;
        int step = branchIndex + 1;
        branchKey = step % 128;
        if (step % 2 == 0) {
            ((TaskManager) null).superHashCode();
        }
        return session;
    }

    public final LogSink getDispatcher() {
        int step = branchIndex + 13;
        branchKey = step % 128;
        LogSink sink = this.dispatcher;
        if (step % 2 == 0) {
            int quotient = 46 / 0;
        }
        return sink;
    }

    private synchronized void registerHandlers(DataProvider provider, BaseBridge bridge) {
        branchIndex = (branchKey + 25) % 128;

        // Check if the provided BaseBridge is enabled
        if (bridge.isEnabled()) {
            Iterator<Request> iterator = copyHandlers().iterator();

            // Iterate through the copied handlers
            while (iterator.hasNext()) {
                int step = branchIndex + 89;
                branchKey = step % 128;
                Request handler = iterator.next();
                provider.getRouter().getTable().put(handler.getHierarchy().getName(), handler);
                if (step % 2 == 0) {
                    ((TaskManager) null).superHashCode();
                }
            }
        }
        branchIndex = (branchKey + 101) % 128;
    }

    final boolean hasRules() {
        return !dataProvider.getRuleMap().isEmpty();
    }

    public final synchronized boolean isEnabled() {
        branchIndex = (branchKey + 57) % 128;
        boolean enabled = config.isEnabled();
        branchKey = (branchIndex + 77) % 128;
        return enabled;
    }

    private static char separatorChar = '\u0005';
    private static char[] charTable = new char[0];

    private static String decodeText(int length, String encodedText, byte shift) {
        char[] textChars = encodedText != null ? encodedText.toCharArray() : null;
        String result;
        synchronized (StringDecodeState.lock) {
            char[] table = charTable;
            char gridSize = separatorChar;
            char[] decodedText = new char[length];
            if (length % 2 != 0) {
                length--;
                decodedText[length] = (char) (textChars[length] - shift);
            }
            if (length > 1) {
                StringDecodeState.fourthCounter = 0;
                while (StringDecodeState.fourthCounter < length) {
                    StringDecodeState.secondChar = textChars[StringDecodeState.fourthCounter];
                    StringDecodeState.firstChar = textChars[StringDecodeState.fourthCounter + 1];
                    if (StringDecodeState.secondChar == StringDecodeState.firstChar) {
                        decodedText[StringDecodeState.fourthCounter] = (char) (StringDecodeState.secondChar - shift);
                        decodedText[StringDecodeState.fourthCounter + 1] = (char) (StringDecodeState.firstChar - shift);
                    } else {
                        StringDecodeState.fifthCounter = StringDecodeState.secondChar / gridSize;
                        StringDecodeState.secondCounter = StringDecodeState.secondChar % gridSize;
                        StringDecodeState.thirdCounter = StringDecodeState.firstChar / gridSize;
                        StringDecodeState.firstCounter = StringDecodeState.firstChar % gridSize;
                        if (StringDecodeState.secondCounter == StringDecodeState.firstCounter) {
                            StringDecodeState.fifthCounter = (StringDecodeState.fifthCounter + gridSize - 1) % gridSize;
                            StringDecodeState.thirdCounter = (StringDecodeState.thirdCounter + gridSize - 1) % gridSize;
                            int firstIndex = StringDecodeState.fifthCounter * gridSize + StringDecodeState.secondCounter;
                            int secondIndex = StringDecodeState.thirdCounter * gridSize + StringDecodeState.firstCounter;
                            decodedText[StringDecodeState.fourthCounter] = table[firstIndex];
                            decodedText[StringDecodeState.fourthCounter + 1] = table[secondIndex];
                        } else if (StringDecodeState.fifthCounter == StringDecodeState.thirdCounter) {
                            StringDecodeState.secondCounter = (StringDecodeState.secondCounter + gridSize - 1) % gridSize;
                            StringDecodeState.firstCounter = (StringDecodeState.firstCounter + gridSize - 1) % gridSize;
                            int firstIndex = StringDecodeState.fifthCounter * gridSize + StringDecodeState.secondCounter;
                            int secondIndex = StringDecodeState.thirdCounter * gridSize + StringDecodeState.firstCounter;
                            decodedText[StringDecodeState.fourthCounter] = table[firstIndex];
                            decodedText[StringDecodeState.fourthCounter + 1] = table[secondIndex];
                        } else {
                            int firstIndex = StringDecodeState.fifthCounter * gridSize + StringDecodeState.firstCounter;
                            int secondIndex = StringDecodeState.thirdCounter * gridSize + StringDecodeState.secondCounter;
                            decodedText[StringDecodeState.fourthCounter] = table[firstIndex];
                            decodedText[StringDecodeState.fourthCounter + 1] = table[secondIndex];
                        }
                    }
                    StringDecodeState.fourthCounter += 2;
                }
            }
            result = new String(decodedText);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
