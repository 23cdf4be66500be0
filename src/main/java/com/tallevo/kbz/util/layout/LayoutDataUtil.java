/*
 * Lazily created singleton that maps an ECR connection state string to the label of the button
 * acting on that state.
 */
package com.tallevo.kbz.util.layout;

public class LayoutDataUtil {
    private static LayoutDataUtil INSTANCE;

    public static LayoutDataUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LayoutDataUtil();
        }
        return INSTANCE;
    }

    public String checkECRButtonText(String type) {
        // Any other state, including a different letter case, yields an empty label. A null type
        // throws, because a switch on a String calls hashCode.
        String buttonText = "";
        switch (type) {
            case "CREATED":
                buttonText = "Terminate";
                break;
            case "CONNECTED":
                buttonText = "Disconnect";
                break;
            case "DISCONNECTED":
                buttonText = "Create";
                break;
        }
        return buttonText;
    }

}
