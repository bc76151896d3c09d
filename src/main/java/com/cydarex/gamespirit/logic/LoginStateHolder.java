/*
 * Lazily creates one shared LoginStateHolder on the first getInstance call; the class holds no
 * state and offers nothing beyond that accessor.
 */
package com.cydarex.gamespirit.logic;

public final class LoginStateHolder {
    
    private static LoginStateHolder instance;
    
    private LoginStateHolder(){
        
    }
    
    public static LoginStateHolder getInstance() {
        if (instance == null) {
            instance = new LoginStateHolder();
        }
        return instance;
    }
}
