/*
 * One-method callback that the caller implements to be told initSucced.
 */
package com.example.hwgamesdklibrary;

public interface initResult {
    void initSucced();
}
