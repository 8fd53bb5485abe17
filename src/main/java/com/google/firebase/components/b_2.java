package com.google.firebase.components;

/** A container: hands out instances, directly or through providers. */
interface b_2 {
    <T> T a(Class<T> type);

    <T> d.b.c.f.a<T> b(Class<T> type);
}
