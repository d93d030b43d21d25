<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>功能介绍</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>功能介绍</h3><p>各功能的使用说明。</p></body></html>
