/*
 * Declares the one method that injects dependencies into an existing FCMService instance.
 */
package com.welbelio.zabano.services;

public interface FCMService_GeneratedInjector {
  void injectFCMService(FCMService fCMService);
}
