package com.google.firebase.components;

/** Base of the containers that stand in front of another one. */
abstract class AbstractComponentContainer implements ComponentContainer {
}
