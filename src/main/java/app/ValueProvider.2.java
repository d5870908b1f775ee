package app;

/**
 * Package-private single-method interface; lambdas inside package app can implement it.
 */
interface ValueProvider
{
    int getValue();
}
