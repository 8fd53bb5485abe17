package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** A container: hands out instances, directly or through providers. */
interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);
}
