package io;

public class DataSource {
}
